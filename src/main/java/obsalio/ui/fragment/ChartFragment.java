/*
 * Hosts a tab bar that swaps a chart fragment into a container: the STATUS tab loads the status
 * chart and the OPERATOR tab loads the operator chart. The tab position is used as an index into
 * Charts.values(), so the tab order in the layout must match the enum order. When the activity is
 * created, the default tab's content is loaded by calling onTabSelected directly, and only after
 * that is the listener registered.
 */
package obsalio.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;

import butterknife.BindView;

import com.inticousa.obsalio.R;

import obsalio.ui.navigation.Charts;

/**
 * Manage tabs which contains charts
 */
public class ChartFragment extends BaseFragment implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.chart_tab_l)
    TabLayout chartTabL;

    /**
     * Access for creating fragment
     */
    public static ChartFragment newInstance() {
        return new ChartFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chart;
    }

    @Override
    protected void onCreateComponent() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Show default tab
        showTab(Charts.STATUS.ordinal());
        // Init views
        initViews();
    }

    /**
     * Setup views
     */
    public void initViews() {
        // The listener is added after showTab, so the first load comes only from that direct call.
        chartTabL.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A position past the last Charts value throws ArrayIndexOutOfBoundsException.
        Charts charts = Charts.values()[tab.getPosition()];
        switch (charts) {
            case STATUS:
                openStatusChart();
                break;
            case OPERATOR:
                openOperatorChart();
                break;
        }

    }

    /**
     * Open operator chart fragment
     */
    private void openOperatorChart() {
        // replaceFragment commits a new transaction on the manager that holds this fragment each
        // time a tab is selected.
        replaceFragment(R.id.chart_fragment_container, ChartOperatorAndreeFragment.newInstance());
    }

    /**
     * Open status chart fragment
     */
    private void openStatusChart() {
        replaceFragment(R.id.chart_fragment_container, ChartStatusAndreeFragment.newInstance());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    /**
     * Marked fragment tab
     * @param _tabIndex The index tab
     */
    public void showTab(int _tabIndex) {
        // getTabAt returns null for an out-of-range index, and then nothing loads; this call never
        // changes which tab the bar shows as selected.
        TabLayout.Tab currentTab = chartTabL.getTabAt(_tabIndex);
        if (currentTab != null) {
            onTabSelected(currentTab);
        }
    }

}
