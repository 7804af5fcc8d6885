/*
 * Extends View with message and error display, a progress toggle, a retry hook and a connectivity
 * query.
 */
package core.view;

import android.support.annotation.StringRes;

public interface LoaderView extends View {
    void showMessage(@StringRes int messageRes);

    void showError(@StringRes int messageRes);

    void showError(String message);

    void showProgressLoader(boolean show);

    void tryAgain();

    boolean isThereInternet();
}
