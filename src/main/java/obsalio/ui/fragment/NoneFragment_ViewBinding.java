/*
 * Looks up NoneFragment's icon, about text and open button by id inside a given root view and
 * stores them in the fragment's fields, then clears those same fields again on unbind.
 */
package obsalio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inticousa.obsalio.R;

public class NoneFragment_ViewBinding implements Unbinder {
  private NoneFragment target;

  @UiThread
  public NoneFragment_ViewBinding(NoneFragment target, View source) {
    this.target = target;

    target.iconImageV = Utils.findRequiredViewAsType(source, R.id.icon_image_v, "field 'iconImageV'", ImageView.class);
    target.aboutTextV = Utils.findRequiredViewAsType(source, R.id.about_text_v, "field 'aboutTextV'", TextView.class);
    target.openButtonTextV = Utils.findRequiredViewAsType(source, R.id.open_button, "field 'openButtonTextV'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoneFragment target = this.target;
    // unbind may run only once: the target reference is nulled on the first call, so a second call
    // throws instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageV = null;
    target.aboutTextV = null;
    target.openButtonTextV = null;
  }
}
