/*
 * Application subclass whose onCreate adds nothing to the platform's default startup.
 */
package obsalio;

import android.app.Application;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
