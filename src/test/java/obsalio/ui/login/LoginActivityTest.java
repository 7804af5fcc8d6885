/*
 * Robolectric tests of LoginActivity against the local server: a successful sign-in, each kind of
 * failure, and the prefilled last user. signInAs fills the form as a user would: it picks the
 * country from the dialog, fills both fields and taps the button. It then waits until the button
 * is visible again, which the tests take as the end of the request. What a sign-in saved is
 * checked by reading the session store directly.
 */
package obsalio.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.inticousa.obsalio.R;

import obsalio.AppTestSupport;
import obsalio.entity.User;
import obsalio.logic.LogicSession;
import obsalio.logic.LogicSessionImpl;
import obsalio.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AppTestSupport {

    private final LogicSession session = LogicSessionImpl.newInstance(RuntimeEnvironment.getApplication());

    private LoginActivity signInAs(String user, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.countryTextV.performClick();
        ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 of the country list must be Chile, which the next line checks.
        countries.performItemClick(null, 1, 1);
        assertEquals("Chile", activity.countryTextV.getText().toString());
        activity.userEditT.setText(user);
        activity.passwordEditT.setText(password);
        activity.loginActionB.performClick();
        // The failure cases rely on this wait to know the answer was handled before reading the
        // toast.
        waitFor(() -> activity.loginActionB.getVisibility() == View.VISIBLE);
        return activity;
    }

    @Test
    public void signInSavesTheSessionAndOpensTheMainScreen() throws Exception {
        // The spaces around the name are trimmed, because the last user is saved without them.
        LoginActivity activity = signInAs(" marta ", "secret");

        // The id, company and country come from the server's record, not from the form.
        User user = session.getUser();
        assertEquals(3, user.id);
        assertEquals(20, user.companyId);
        assertEquals("CL", user.countryCode);
        assertEquals("marta", session.getLastUser());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failuresShowTheirErrorAndGiveTheButtonBack() throws Exception {
        signInAs("marta", "wrong");
        // A wrong password is checked against literal text, not a string resource as in the other
        // failures.
        assertEquals("Wrong user, password or country", ShadowToast.getTextOfLatestToast());

        // A user whose name and description come back null is refused with the generic data error.
        signInAs("nadia", "secret");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_cant_get_data), ShadowToast.getTextOfLatestToast());

        // A wrong base path gives an answer the app cannot read, so the same error appears.
        pointAppAt("missing/");
        signInAs("marta", "secret");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_cant_get_data), ShadowToast.getTextOfLatestToast());

        // With the server stopped, only the connection error shows, and neither a session nor a
        // next activity is left behind.
        server.stop();
        LoginActivity activity = signInAs("marta", "secret");
        assertEquals(activity.getString(R.string.error_connection_to_service), ShadowToast.getTextOfLatestToast());
        assertFalse(session.isSessionAvailable());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theLastUserIsPrefilled() {
        session.saveLastUser("marta");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("marta", activity.userEditT.getText().toString());
    }
}
