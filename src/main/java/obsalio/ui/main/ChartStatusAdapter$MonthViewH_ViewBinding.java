/*
 * Sets the month holder's name text view from its item view and nulls it on unbind; the lookup is
 * optional, so a layout without that id leaves a null field, which processMonthData checks.
 */
package obsalio.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inticousa.obsalio.R;

public final class ChartStatusAdapter$MonthViewH_ViewBinding implements Unbinder {
  private ChartStatusAdapter.MonthViewH target;

  @UiThread
  public ChartStatusAdapter$MonthViewH_ViewBinding(ChartStatusAdapter.MonthViewH target, View source) {
    this.target = target;

    target.monthNameTextV = Utils.findOptionalViewAsType(source, R.id.item_month_name_text_view, "field 'monthNameTextV'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartStatusAdapter.MonthViewH target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.monthNameTextV = null;
  }
}
