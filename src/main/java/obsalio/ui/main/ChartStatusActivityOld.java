/*
 * Shows a screen with a pie chart, a horizontal strip of months and a horizontal strip of
 * statistics, and acts as the view that a ChartStatusPresenter drives. Setup in onCreate runs only
 * when Navigator.validateSession accepts the session. It builds the chart and toolbar, creates the
 * presenter, passes it the month names from a string array resource and asks it to load the
 * current month. Contract methods such as updatePieChart, setupMonthAdapter and showProgressLoader
 * then push chart data, list models and loader state into the views. Month taps travel from the
 * month adapter back to presenter.onMonthClick, and onDestroy detaches the presenter and dismisses
 * any open dialog.
 */
package obsalio.ui.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.inticousa.obsalio.R;

import obsalio.utility.Callback;
import core.model.DataManager;
import core.model.MainScreen;
import core.presenter.ChartStatusPresenter;
import core.view.ChartStatusContract;

import java.util.Arrays;

import obsalio.ui.BaseActivity;
import obsalio.utility.MenuColorizer;
import obsalio.utility.Navigator;

public class ChartStatusActivityOld extends BaseActivity implements ChartStatusContract.ChartStatusView {

    /**
     * Built once in createPresenter and reused afterwards; it stays null when the session check in
     * onCreate fails, because createPresenter is then never reached.
     */
    private ChartStatusPresenter presenter;

    @BindView(R.id.main_sms_pie_chart) PieChart smsPieC;
    @BindView(R.id.main_month_recycler_view) RecyclerView monthsRecyclerV;
    @BindView(R.id.main_statistic_recycler_view) RecyclerView statisticRecyclerV;

    /**
     * Both lists use the same adapter class; only the view type each setup method assigns decides
     * whether an instance renders months or statistics.
     */
    final ChartStatusAdapter monthAdapter = new ChartStatusAdapter();
    final ChartStatusAdapter statisticAdapter = new ChartStatusAdapter();

    /**
     * Created lazily on the first showProgressLoader call, so it can still be null when onDestroy
     * runs.
     */
    ProgressDialog progressD;

    @Override
    protected int resourceLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: loadMonths and loadCurrentMonth call the presenter that
        // createPresenter has just built.
        if (Navigator.validateSession(this)) {
            initViews();
            createPresenter();
            loadMonths();
            loadCurrentMonth();
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a visible dialog from outliving the activity's window.
        destroyPresenter();
        if (progressD != null) {
            progressD.dismiss();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        MenuColorizer.showIcons(menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_logout) {
            logout();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs out through the presenter, then reruns the same session check that gates setup in
     * onCreate; its boolean result is ignored here.
     */
    private void logout() {
        presenter.logout();
        Navigator.validateSession(this);
    }

    @Override
    public void createPresenter() {
        // A repeat call keeps the existing presenter but still attaches this view again.
        if (presenter == null) {
            presenter = new ChartStatusPresenter(DataManager.getInstance(), this);
        }
        presenter.attachView(this);
    }

    private void loadMonths() {
        // The array order defines adapter positions: the first entry is position 0, which a month
        // tap later reports as month number 1.
        presenter.addAllMonths(Arrays.asList(getResources().getStringArray(com.inticousa.core.R.array.month_array)));
    }

    private void loadCurrentMonth() {
        presenter.loadCurrentMonth();
    }

    private void destroyPresenter() {
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showProgressLoader(boolean isLoading) {
        // Built once: the back key can cancel it, but a tap outside it cannot.
        if (progressD == null) {
            progressD = new ProgressDialog(this);
            progressD.setMessage(getString(R.string.loading));
            progressD.setCancelable(true);
            progressD.setCanceledOnTouchOutside(false);
        }

        if (isLoading) {
            // The isShowing check keeps a dialog that is already visible from being shown a second
            // time.
            if (!progressD.isShowing()) progressD.show();
        } else {
            progressD.dismiss();
        }
    }

    @Override
    public void tryAgain() {
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showError(@StringRes int resId) {
    }

    @Override
    public boolean isThereInternet() {
        // Reports connectivity as available without checking the network.
        return true;
    }

    @Override
    public void initViews() {
        setupPieChart();
        setupToolbar();
    }

    private void setupToolbar() {
        createToolbar();
    }

    /**
     * Draws values as percentages with a white hole of radius 57 inside a translucent ring of
     * radius 61 (alpha 110), and turns off the legend and entry labels.
     */
    private void setupPieChart() {
        smsPieC.setUsePercentValues(true);
        smsPieC.getDescription().setEnabled(false);
        // enable hole and configure
        smsPieC.setDrawHoleEnabled(true);
        smsPieC.setHoleColor(Color.WHITE);
        smsPieC.setTransparentCircleColor(Color.WHITE);
        smsPieC.setTransparentCircleAlpha(110);
        smsPieC.setHoleRadius(57f);
        smsPieC.setTransparentCircleRadius(61f);
        smsPieC.setDrawCenterText(true);
        smsPieC.setRotationEnabled(false);
        smsPieC.setHighlightPerTapEnabled(true);

        smsPieC.setMaxAngle(360);
        smsPieC.setRotationAngle(180);
        // This later call overrides the earlier setRotationEnabled(false), so the finished chart
        // can be rotated.
        smsPieC.setRotationEnabled(true);

        // The 1400 ms fill animation starts during setup, before any data arrives through
        // updatePieChart.
        smsPieC.animateY(1400, Easing.EasingOption.Linear);

        smsPieC.setExtraOffsets(9, 10, 9, 9);
        smsPieC.getLegend().setEnabled(false);

        smsPieC.setEntryLabelColor(Color.DKGRAY);
        smsPieC.setEntryLabelTextSize(12f);
        smsPieC.setDrawEntryLabels(false);
    }

    @Override
    public Context context() {
        return getApplicationContext();
    }

    @Override
    public Intent intent() {
        return getIntent();
    }

    @Override
    public void updatePieChart(PieData data) {
        smsPieC.setData(data);
        // invalidate forces a redraw so the new data appears without waiting for another layout
        // pass.
        smsPieC.invalidate();
    }

    @Override
    public void setTextSpannableMessage(SpannableString spanMessage) {
        smsPieC.setCenterText(spanMessage);
    }

    @Override
    public void setupStatisticAdapter(MainScreen mainScreenModel) {
        // The view type and the model must both be set before setAdapter, because getItemViewType
        // and getItemCount read them as soon as the adapter is attached.
        statisticRecyclerV.setLayoutManager(new LinearLayoutManager(context(), LinearLayoutManager.HORIZONTAL, false));
        statisticRecyclerV.setHasFixedSize(true);
        statisticAdapter.setViewType(ChartStatusAdapter.VIEW_TYPE_STATISTIC);
        statisticAdapter.setMainScreenData(mainScreenModel);
        statisticRecyclerV.setAdapter(statisticAdapter);
        statisticAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateStatisticAdapter(MainScreen mainScreenModel) {
        // A null adapter means setup has not run yet, so the first update does the full setup;
        // later updates only replace the model and refresh.
        if (statisticRecyclerV.getAdapter() == null) {
            setupStatisticAdapter(mainScreenModel);
        } else {
            statisticAdapter.setMainScreenData(mainScreenModel);
            statisticAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setupMonthAdapter(MainScreen mainScreenModel) {
        monthsRecyclerV.setLayoutManager(new LinearLayoutManager(context(), LinearLayoutManager.HORIZONTAL, false));
        monthsRecyclerV.setHasFixedSize(true);
        monthAdapter.setViewType(ChartStatusAdapter.VIEW_TYPE_MONTH);
        monthAdapter.setMainScreenData(mainScreenModel);
        monthsRecyclerV.setAdapter(monthAdapter);
        monthAdapter.notifyDataSetChanged();

        // The adapter passes the 1-based month number and its name; tapping position 4 yields (5,
        // fifth array entry).
        monthAdapter.setOnMonthClickListener(new Callback<Pair<Integer, String>>() {
            @Override
            public void done(Pair<Integer, String> result) {
                clickMonth(result);
            }
        });
    }

    final void clickMonth(Pair<Integer, String> result) {
        presenter.onMonthClick(result);
    }

    @Override
    public void notifyMonthAdapter() {
        // Rebinds every month item, which repaints the highlight after the adapter's
        // currentPosition changes.
        monthAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(int resIdMessage) {
        // The snackbar is anchored to the month list.
        showSnack(monthsRecyclerV, resIdMessage);
    }
}
