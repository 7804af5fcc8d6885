/*
 * Looks up the indicator circle, name and quantity views of a statistic item and stores them in a
 * StatisticViewH holder; unbind later nulls those fields and the stored target so the holder no
 * longer references the views.
 */
package obsalio.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.pavlospt.CircleView;
import com.inticousa.obsalio.R;

public final class StatisticAdapter$StatisticViewH_ViewBinding implements Unbinder {
  private StatisticAdapter.StatisticViewH target;

  @UiThread
  public StatisticAdapter$StatisticViewH_ViewBinding(StatisticAdapter.StatisticViewH target,
      View source) {
    this.target = target;

    // Each lookup is optional, so a missing id yields null, which is why StatisticAdapter checks
    // all three fields before using them.
    target.circleViewIndicator = Utils.findOptionalViewAsType(source, R.id.circleview_item_statistic_andree_color, "field 'circleViewIndicator'", CircleView.class);
    target.nameTextView = Utils.findOptionalViewAsType(source, R.id.item_statistic_name_text_view, "field 'nameTextView'", TextView.class);
    target.quantityTextV = Utils.findOptionalViewAsType(source, R.id.item_statistic_quantity_text_view, "field 'quantityTextV'", TextView.class);
  }

  @Override
  public void unbind() {
    StatisticAdapter.StatisticViewH target = this.target;
    // The first unbind leaves target null, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleViewIndicator = null;
    target.nameTextView = null;
    target.quantityTextV = null;
  }
}
