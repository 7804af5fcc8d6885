/*
 * Sets the statistic holder's colour, name and quantity text views from its item view and nulls
 * them on unbind; each lookup is optional, so a missing id leaves a null field, which
 * processStatisticData checks before use.
 */
package obsalio.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inticousa.obsalio.R;

public final class ChartStatusAdapter$StatisticViewH_ViewBinding implements Unbinder {
  private ChartStatusAdapter.StatisticViewH target;

  @UiThread
  public ChartStatusAdapter$StatisticViewH_ViewBinding(ChartStatusAdapter.StatisticViewH target,
      View source) {
    this.target = target;

    // The colour view is looked up as a TextView, although only its background and visibility are
    // ever set.
    target.barColorView = Utils.findOptionalViewAsType(source, R.id.item_statistic_bar_color_view, "field 'barColorView'", TextView.class);
    target.nameTextView = Utils.findOptionalViewAsType(source, R.id.item_statistic_name_text_view, "field 'nameTextView'", TextView.class);
    target.quantityTextV = Utils.findOptionalViewAsType(source, R.id.item_statistic_quantity_text_view, "field 'quantityTextV'", TextView.class);
  }

  @Override
  public void unbind() {
    ChartStatusAdapter.StatisticViewH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.barColorView = null;
    target.nameTextView = null;
    target.quantityTextV = null;
  }
}
