/*
 * Connects a LoginActivity to its layout: each view field is looked up by id in a root view, and
 * the two country string arrays are read from the resources of that view's context. The
 * single-argument constructor uses the window's decor view as the root, so the layout must already
 * be set with setContentView. unbind clears the view fields once and leaves the arrays in place.
 */
package obsalio.ui.login;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inticousa.obsalio.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Delegates with the whole window as the search root, so ids anywhere in the activity's layout
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.bodyLinearL = Utils.findRequiredViewAsType(source, R.id.body, "field 'bodyLinearL'", LinearLayout.class);
    target.logo1TextV = Utils.findRequiredViewAsType(source, R.id.logo_first_text_view, "field 'logo1TextV'", AppCompatTextView.class);
    target.logo2TextV = Utils.findRequiredViewAsType(source, R.id.logo_second_text_view, "field 'logo2TextV'", AppCompatTextView.class);
    target.countryTextV = Utils.findRequiredViewAsType(source, R.id.login_country_text_v, "field 'countryTextV'", TextView.class);
    target.userEditT = Utils.findRequiredViewAsType(source, R.id.login_user_edit_text, "field 'userEditT'", EditText.class);
    target.passwordEditT = Utils.findRequiredViewAsType(source, R.id.login_password_edit_text, "field 'passwordEditT'", EditText.class);
    target.loginActionB = Utils.findRequiredViewAsType(source, R.id.login_do_floating_action_button, "field 'loginActionB'", FloatingActionButton.class);
    target.loginProgressB = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'loginProgressB'", ProgressBar.class);
    // The arrays are read at bind time, so countryArray and countryCodeArray are filled before
    // onCreate indexes them.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.countryArray = res.getStringArray(R.array.country_array);
    target.countryCodeArray = res.getStringArray(R.array.country_code_array);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyLinearL = null;
    target.logo1TextV = null;
    target.logo2TextV = null;
    target.countryTextV = null;
    target.userEditT = null;
    target.passwordEditT = null;
    target.loginActionB = null;
    target.loginProgressB = null;
  }
}
