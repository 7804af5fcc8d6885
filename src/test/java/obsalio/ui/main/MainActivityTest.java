/*
 * Robolectric tests that start MainActivity through the package's launcher intent and check what
 * its main container shows with and without a stored session. Without a session it shows the
 * sign-in prompt, which leads to LoginActivity. With one it shows the chart tabs and the logout
 * item, and logging out deletes the session and brings the prompt back. The helpers build the
 * activity, run pending fragment work by idling the main looper, and build a throwaway options
 * menu to read the logout item. Two tests call the inherited signIn() before launch() so the
 * session exists when the activity is created.
 */
package obsalio.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.inticousa.obsalio.R;

import obsalio.AppTestSupport;
import obsalio.logic.LogicSessionImpl;
import obsalio.ui.fragment.ChartFragment;
import obsalio.ui.fragment.ChartOperatorAndreeFragment;
import obsalio.ui.fragment.ChartStatusAndreeFragment;
import obsalio.ui.fragment.NoneFragment;
import obsalio.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    private static MainActivity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Checking the launcher component first makes a wrong manifest entry fail here, instead of
        // the activity being built from an intent meant for another class.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so its fragments are
        // attached before any test inspects them.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
    }

    private static Fragment shown(AppCompatActivity activity, int container) {
        // Fragment transactions are posted to the main looper. Without idling it, findFragmentById
        // could still return the fragment from before a replace, or null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(container);
    }

    private static boolean logoutShown(MainActivity activity) {
        // A new menu on each call means the visibility reflects the activity's state at that
        // moment, for example after logout.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu.findItem(R.id.action_logout).isVisible();
    }

    @Test
    public void withoutASessionTheLauncherAsksToSignIn() {
        MainActivity activity = launch();

        assertTrue(shown(activity, R.id.main_container) instanceof NoneFragment);
        assertEquals(activity.getString(R.string.message_sign_in), ((TextView) activity.findViewById(R.id.about_text_v)).getText().toString());
        assertFalse(logoutShown(activity));
        activity.findViewById(R.id.open_button).performClick();
        // The click only records the intent. getNextStartedActivity returns it without starting
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withASessionItShowsTheChartTabs() {
        signIn();
        MainActivity activity = launch();

        // The cast doubles as an assertion: any other fragment in the main container throws
        // ClassCastException.
        ChartFragment charts = (ChartFragment) shown(activity, R.id.main_container);
        assertTrue(shown(activity, R.id.chart_fragment_container) instanceof ChartStatusAndreeFragment);
        assertTrue(logoutShown(activity));
        TabLayout tabs = charts.getView().findViewById(R.id.chart_tab_l);
        // Index 1 is the second tab. Selecting it should swap the nested chart container from the
        // status chart to the operator chart.
        tabs.getTabAt(1).select();
        assertTrue(shown(activity, R.id.chart_fragment_container) instanceof ChartOperatorAndreeFragment);
    }

    @Test
    public void logoutDeletesTheSession() {
        signIn();
        MainActivity activity = launch();

        // clickMenuItem returns true only if the activity handled the logout item.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_logout));
        assertFalse(LogicSessionImpl.newInstance(activity).isSessionAvailable());
        assertTrue(shown(activity, R.id.main_container) instanceof NoneFragment);
        assertFalse(logoutShown(activity));
    }
}
