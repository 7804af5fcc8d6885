package core.model;

import java.util.ArrayList;
import java.util.List;

import obsalio.entity.StatisticWrap;

/**
 * What the old status screen shows: the months and the chosen month's statistics.
 */
public class MainScreen {
    /**
     * Final and handed out as is: callers append months to this very list.
     */
    private final List<String> months = new ArrayList<>();

    /**
     * Not null until a caller sets null.
     */
    private StatisticWrap statisticWrap = new StatisticWrap();

    public List<String> getMonths() {
        return months;
    }

    public StatisticWrap getStatisticWrap() {
        return statisticWrap;
    }

    public void setStatisticWrap(StatisticWrap statisticWrap) {
        this.statisticWrap = statisticWrap;
    }
}
