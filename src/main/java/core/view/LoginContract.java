/*
 * Login view exposes and fills the country, user and password fields and offers a country dialog;
 * actions load the name, take a country and submit credentials.
 */
package core.view;

import android.content.DialogInterface;

public interface LoginContract {
    interface LoginView extends LoaderView {
        void finishActivity();

        void goToMain();

        void setUser(String user);

        void setCountry(String country);

        /**
         * Fully qualified because View alone resolves to core.view.View in this package.
         */
        void showCountryDialog(android.view.View view);

        void countryChose(DialogInterface dialog, int item);

        String countryCode();

        String user();

        String password();
    }

    interface ViewAction {
        void onLoadName();

        void onCountrySelected(String countryCode);

        void onLogin(String country, String user, String password);
    }
}
