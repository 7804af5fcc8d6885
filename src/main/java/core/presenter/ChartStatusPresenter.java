/*
 * Loads one month of statistics and draws it on the attached view. Each load shows the progress
 * loader, asks DataManager for the month, and then fills the pie, its centre text and the legend
 * list from the answer. The legend list reads from the MainScreen field. The view field is shared
 * with the asynchronous callback, which checks it for null before touching it.
 */
package core.presenter;

import android.util.Pair;

import core.model.DataManager;
import core.model.MainScreen;
import core.view.ChartStatusContract;

import java.util.List;

import obsalio.entity.StatisticWrap;
import obsalio.utility.DateProvider;
import obsalio.utility.Formatter;

/**
 * Loads a month's status statistics and hands them to the attached view as a pie and a list.
 */
public class ChartStatusPresenter implements ChartStatusContract.ViewAction {

    private final DataManager dataManager;

    /**
     * Holds the months and the current statistics that the view's adapters read. The months list
     * only grows, so calling addAllMonths twice lists each month twice.
     */
    private final MainScreen screen = new MainScreen();

    private ChartStatusContract.ChartStatusView view;

    public ChartStatusPresenter(DataManager dataManager, ChartStatusContract.ChartStatusView view) {
        this.dataManager = dataManager;
        this.view = view;
    }

    public void attachView(ChartStatusContract.ChartStatusView view) {
        this.view = view;
    }

    /**
     * Answers that arrive after this are dropped.
     */
    public void detachView() {
        view = null;
    }

    public void logout() {
        // Needs an attached view, because the context comes from it.
        dataManager.logout(view.context());
    }

    @Override
    public void addAllMonths(List<String> months) {
        screen.getMonths().addAll(months);
        view.setupMonthAdapter(screen);
    }

    @Override
    public void loadCurrentMonth() {
        // DateProvider counts months from zero and loadMonth counts from one. In March, getMonth
        // gives 2, so month 3 is requested.
        loadMonth(DateProvider.getMonth() + 1);
    }

    /**
     * The pair's first item is the month numbered from one.
     */
    @Override
    public void onMonthClick(Pair<Integer, String> monthPosition) {
        view.notifyMonthAdapter();
        loadMonth(monthPosition.first);
    }

    private void loadMonth(int month) {
        view.showProgressLoader(true);
        dataManager.getStatistics(view.context(), month, result -> {
            if (view == null) {
                return;
            }
            view.showProgressLoader(false);
            // A null statistics item marks a failed request, and its first item is the message
            // shown.
            if (result.second == null) {
                view.showError(result.first);
                return;
            }
            StatisticWrap wrap = result.second;
            view.updatePieChart(Formatter.makeData(view.context(), wrap, wrap.statistics.size()));
            view.setTextSpannableMessage(Formatter.generatePieCenterText(view.context()));
            // The total is appended to the same wrap that is then stored, so the legend list ends
            // with it.
            screen.setStatisticWrap(Formatter.addTotalValueToStatisticLegend(wrap));
            view.updateStatisticAdapter(screen);
        });
    }
}
