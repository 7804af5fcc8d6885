/*
 * Binds ChartFragment's tab layout from the fragment's view and clears it on unbind. One instance
 * serves one binding of one target.
 */
package obsalio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.inticousa.obsalio.R;

/**
 * Fills and clears the tab layout that ChartFragment marks with BindView.
 */
public class ChartFragment_ViewBinding implements Unbinder {
  private ChartFragment target;

  @UiThread
  public ChartFragment_ViewBinding(ChartFragment target, View source) {
    this.target = target;

    // Throws if the source has no chart_tab_l view of type TabLayout; the message names the field.
    target.chartTabL = Utils.findRequiredViewAsType(source, R.id.chart_tab_l, "field 'chartTabL'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartFragment target = this.target;
    // The first unbind clears target, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartTabL = null;
  }
}
