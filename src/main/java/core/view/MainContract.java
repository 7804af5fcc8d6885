/*
 * Main view opens charts, prompts sign-in and toggles the logout button by a session flag; its one
 * action logs out.
 */
package core.view;

public interface MainContract {
    interface MainView extends LoaderView {
        void openCharts();

        void showNeedToSignIn();

        void showLogoutButton(boolean thereSession);
    }

    interface ViewAction {
        void onLogout();
    }
}
