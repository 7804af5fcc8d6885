/*
 * Fills the activity's pie chart and two list fields by id from a source view, failing when a view
 * is missing or has the wrong type; unbind nulls those fields and works only once.
 */
package obsalio.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.inticousa.obsalio.R;

public class ChartStatusActivityOld_ViewBinding implements Unbinder {
  private ChartStatusActivityOld target;

  @UiThread
  public ChartStatusActivityOld_ViewBinding(ChartStatusActivityOld target) {
    // The window's decor view serves as the root in which all three ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChartStatusActivityOld_ViewBinding(ChartStatusActivityOld target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent; the quoted field name goes into that error.
    target.smsPieC = Utils.findRequiredViewAsType(source, R.id.main_sms_pie_chart, "field 'smsPieC'", PieChart.class);
    target.monthsRecyclerV = Utils.findRequiredViewAsType(source, R.id.main_month_recycler_view, "field 'monthsRecyclerV'", RecyclerView.class);
    target.statisticRecyclerV = Utils.findRequiredViewAsType(source, R.id.main_statistic_recycler_view, "field 'statisticRecyclerV'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartStatusActivityOld target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsPieC = null;
    target.monthsRecyclerV = null;
    target.statisticRecyclerV = null;
  }
}
