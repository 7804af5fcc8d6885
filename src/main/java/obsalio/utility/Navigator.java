/*
 * Starts the login and main activities from any context, and guards activities that need a
 * session.
 */
package obsalio.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import obsalio.logic.LogicSessionImpl;
import obsalio.ui.login.LoginActivity;
import obsalio.ui.main.MainActivity;

/**
 * Opens the app's screens.
 */
public class Navigator {

    public static void goToLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void goToMainActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    /**
     * True with a session; otherwise it opens sign-in and finishes the activity.
     */
    public static boolean validateSession(Activity activity) {
        if (LogicSessionImpl.newInstance(activity).isSessionAvailable()) {
            return true;
        }
        // Sign-in starts before finish, so the user lands on it. On false, callers should stop
        // their setup.
        goToLoginActivity(activity);
        activity.finish();
        return false;
    }
}
