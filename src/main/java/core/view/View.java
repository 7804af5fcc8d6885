/*
 * Base interface for the contract views: presenter creation, view setup, and access to the Intent
 * and Context.
 */
package core.view;

import android.content.Context;
import android.content.Intent;

public interface View {
    void createPresenter();

    void initViews();

    Intent intent();

    Context context();
}
