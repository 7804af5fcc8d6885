package obsalio.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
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
import obsalio.utility.Callback;
import obsalio.utility.DateProvider;
import obsalio.utility.Formatter;

/**
 * A simple {@link Fragment} subclass.
 */
public class ChartOperatorAndreeFragment extends Fragment {

    private PieChart pieChart;

    private MonthsAdapter adapterMonths;

    private RecyclerView monthsRv;

    private ProgressBar loadingPbar;

    private RecyclerView statisticsRv;

    /**
     * This guards against overlapping requests: month clicks are ignored until the current
     * response arrives.
     */
    private boolean isProcessRunning = false;

    public ChartOperatorAndreeFragment() {
        // Required empty public constructor
    }

    /**
     * Access for creating fragment
     */
    public static ChartOperatorAndreeFragment newInstance() {
        return new ChartOperatorAndreeFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chart_operator_andree, container, false);
        // Setup views
        setupViews(view);
        // Setup adapter
        setupMonthAdapter();
        // Get statistics
        getStatisticData(DateProvider.getMonth()+1);
        return view;
    }

    private void setupMonthAdapter() {
        // Create list of months
        List<String> months = Arrays.asList(getResources().getStringArray(
                com.inticousa.core.R.array.month_array));

        // Create adapter
        adapterMonths = new MonthsAdapter(getContext(), months, new Callback<Pair<Integer, String>>() {
            @Override
            public void done(Pair<Integer, String> value) {

                // Return this callback when any month is selected
                if (!isProcessRunning) {

                    // Do the request by month
                    getStatisticData(value.first);
                    // Notify the adapter to indicate changes
                    adapterMonths.notifyDataSetChanged();
                }
            }
        });

        // Attach adapter to RecyclerView
        monthsRv.setAdapter(adapterMonths);
        // Scroll to current position
        monthsRv.scrollToPosition(DateProvider.getMonth());
    }

    private void setupViews(View view) {
        // Get reference of chart
        pieChart = view.findViewById(R.id.main_sms_pie_chart);
        // Setup chart
        Formatter.setupPieChart(pieChart);
        // Set months reciclerview
        monthsRv = view.findViewById(R.id.main_month_recycler_view);
        // Set layout manager
        monthsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Set fixed size
        monthsRv.setHasFixedSize(true);

        // Set statistics reciclerview
        statisticsRv = view.findViewById(R.id.main_statistic_recycler_view);
        // Set layout manager
        statisticsRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Set fixed size
        statisticsRv.setHasFixedSize(true);

        // Progressbar
        loadingPbar = view.findViewById(R.id.progressBar);
    }

    /**
     * Obtain statistic data
     */
    private void getStatisticData(final int month) {

        // The flag is set before the call and cleared in every callback, including on failure, so
        // later month clicks are never blocked for good.
        isProcessRunning = true;
        // Enabled progressbar
        loadingPbar.setVisibility(View.VISIBLE);
        // Get user information
        LogicSession logicSession = LogicSessionImpl.newInstance(getContext());
        // Create logic SMS object
        LogicSMS logicSMS = LogicSMSImpl.newInstance();
        // Do the call
        logicSMS.getStatistics(getContext(), 2, logicSession.getUser(), month, new Callback<Pair<String, StatisticWrap>>() {
            @Override
            public void done(Pair<String, StatisticWrap> value) {

                isProcessRunning = false;
                // A fragment that was replaced or left meanwhile has no context to draw with.
                if (!isAdded()) {
                    return;
                }

                // Stop progressbar
                loadingPbar.setVisibility(View.GONE);

                // A null wrap means the request failed; first then holds the message shown to the
                // user.
                if (value.second == null) {
                    Toasty.error(getContext(), value.first, Toast.LENGTH_SHORT).show();
                } else {
                    // Everything is ok. Draw our chart
                    drawResults(value.second);
                }
            }
        });

    }

    /**
     * Draw all results in UI
     * @param _statisticWrap The {@link StatisticWrap} object
     */
    private void drawResults(StatisticWrap _statisticWrap) {

        // Format and setup our graph
        pieChart.setData(Formatter.makeData(getContext(), _statisticWrap, _statisticWrap.statistics.size()));
        // Set default values
        pieChart.setVisibility(View.VISIBLE);
        // Refresh chart
        pieChart.invalidate();
        // Set pie initial center text
        pieChart.setCenterText(Formatter.generatePieCenterText(getContext()));

        // Get new statistic wrap
        _statisticWrap = Formatter.addTotalValueToStatisticLegend(_statisticWrap);

        // Set adapter for statistic recyclerview
        statisticsRv.setAdapter(new StatisticAdapter(getContext(), _statisticWrap));
    }

}
