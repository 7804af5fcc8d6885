/*
 * Binds the month item's name text view into a MonthViewH holder and clears it again on unbind;
 * the lookup is optional, so a layout without that id leaves the field null instead of failing.
 */
package obsalio.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inticousa.obsalio.R;

public final class MonthsAdapter$MonthViewH_ViewBinding implements Unbinder {
  private MonthsAdapter.MonthViewH target;

  @UiThread
  public MonthsAdapter$MonthViewH_ViewBinding(MonthsAdapter.MonthViewH target, View source) {
    this.target = target;

    target.monthNameTextV = Utils.findOptionalViewAsType(source, R.id.item_month_name_text_view, "field 'monthNameTextV'", TextView.class);
  }

  @Override
  public void unbind() {
    MonthsAdapter.MonthViewH target = this.target;
    // Once a first unbind has nulled target, any further unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthNameTextV = null;
  }
}
