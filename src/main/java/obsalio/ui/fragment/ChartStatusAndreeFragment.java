package obsalio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.inticousa.obsalio.R;

import es.dmoral.toasty.Toasty;

import java.util.Arrays;
import java.util.List;

import obsalio.entity.StatisticWrap;
import obsalio.logic.LogicSMS;
import obsalio.logic.LogicSMSImpl;
import obsalio.logic.LogicSession;
import obsalio.logic.LogicSessionImpl;
import obsalio.ui.adapter.MonthsAdapter;
import obsalio.ui.adapter.StatisticAdapter;
import obsalio.utility.DateProvider;
import obsalio.utility.Formatter;

/**
 * Shows a pie chart and a statistics list for one month, with a month strip to pick another; only
 * one statistics request runs at a time.
 */
public class ChartStatusAndreeFragment extends Fragment {

    private MonthsAdapter adapterMonths;
    private boolean isProcessRunning = false;
    private ProgressBar loadingPbar;
    private PieChart pieChart;
    private RecyclerView monthsRv;
    private RecyclerView statisticsRv;

    public ChartStatusAndreeFragment() {
        // Requires empty public constructor
    }

    public static ChartStatusAndreeFragment newInstance() {
        return new ChartStatusAndreeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater _inflater, ViewGroup _container, Bundle _savedInstanceState) {
        View view = _inflater.inflate(R.layout.fragment_chart_status_andree, _container, false);
        setupViews(view);
        setupMonthAdapter();

        // DateProvider.getMonth() is passed here with one added, while the strip scrolls to it
        // unchanged, so the request takes a month numbered from one and the list position from
        // zero; month 0 from getMonth() requests month 1.
        getStatisticData(DateProvider.getMonth() + 1); // Request statistic of current month

        return view;
    }

    /***
     * Initialize months adapter
     */
    private void setupMonthAdapter() {
        List<String> months = Arrays.asList(getResources().getStringArray(com.inticousa.core.R.array.month_array));
        // The click value is a Pair of the month numbered from one and its name; the first item
        // is passed on as the month; clicks are dropped, not queued, while a request is running.
        adapterMonths = new MonthsAdapter(getContext(), months, (pair) -> {
            if (!isProcessRunning) { // I can't user another request until the anterior is finished yet
                getStatisticData(pair.first);
                // Redraws the month strip so it reflects the new choice only when a request was
                // actually started.
                adapterMonths.notifyDataSetChanged();
            }
        });
        monthsRv.setAdapter(adapterMonths);
        // Scrolls to the zero-based position of the current month so it is visible when the
        // fragment opens.
        monthsRv.scrollToPosition(DateProvider.getMonth()); // Scroll to current mont automatically
    }

    /***
     * Setup the views
     *
     * @param _view fragment main layout
     */
    private void setupViews(View _view) {
        pieChart = _view.findViewById(R.id.main_sms_pie_chart);
        // Chart styling is applied once before any data arrives, so drawResults only sets data and
        // center text.
        Formatter.setupPieChart(pieChart);
        monthsRv = _view.findViewById(R.id.main_month_recycler_view);
        monthsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        monthsRv.setHasFixedSize(true);
        statisticsRv = _view.findViewById(R.id.main_statistic_recycler_view);
        statisticsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        statisticsRv.setHasFixedSize(true);
        loadingPbar = _view.findViewById(R.id.progressBar);
    }

    /**
     * Request statistic data to the SMS server
     *
     * @param _month Value fo month
     */
    private void getStatisticData(int _month) {
        // Set before the request starts and cleared only in the callback, so the month clicks stay
        // blocked until the answer arrives, error or not.
        isProcessRunning = true;
        loadingPbar.setVisibility(View.VISIBLE);
        LogicSession logicSession = LogicSessionImpl.newInstance(getContext());
        LogicSMS logicSMS = LogicSMSImpl.newInstance();
        logicSMS.getStatistics(getContext(), 1, logicSession.getUser(), _month, (resultPair) -> {
            isProcessRunning = false;
            // A fragment that was replaced or left meanwhile has no context to draw with.
            if (!isAdded()) {
                return;
            }
            loadingPbar.setVisibility(View.GONE);
            // A null second item means the request failed and the first item holds the message to
            // show; the chart and list keep their previous content.
            if (resultPair.second == null) {
                Toasty.error(getContext(), resultPair.first, Toast.LENGTH_SHORT).show();
                return;
            }
            drawResults(resultPair.second);
        });

    }

    /***
     * Getting statistics data from server and draw the results on view
     *
     * @param _statisticWrap The data to show
     */
    private void drawResults(StatisticWrap _statisticWrap) {
        // The slice count is taken from the statistics list before the total is added to the
        // legend below, so the pie has no total slice.
        pieChart.setData(Formatter.makeData(getContext(), _statisticWrap, _statisticWrap.statistics.size()));
        pieChart.setVisibility(View.VISIBLE);
        pieChart.invalidate();
        pieChart.setCenterText(Formatter.generatePieCenterText(getContext()));
        // Done after the chart data is built so the extra total entry reaches only the legend
        // adapter.
        _statisticWrap = Formatter.addTotalValueToStatisticLegend(_statisticWrap);
        statisticsRv.setAdapter(new StatisticAdapter(getContext(), _statisticWrap));
    }
}
