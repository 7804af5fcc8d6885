/*
 * Holds a reply's Statistic entries and their summed quantity.
 */
package obsalio.entity;

import java.util.ArrayList;
import java.util.List;

public class StatisticWrap {
    public final List<Statistic> statistics = new ArrayList<>();

    long total = 0L;

    /**
     * Sums quantities when total is 0 and keeps the result, e.g. 4 and 6 give 10; a nonzero total
     * is returned unchanged, while an all-zero total is recomputed on each call.
     */
    public long sum() {
        if (total == 0) {
            for (int i = 0; i < statistics.size(); i++) {
                total = total + statistics.get(i).quantity;
            }
            return total;
        } else {
            return total;
        }
    }

    public void add(Statistic statistic) {
        statistics.add(statistic);
    }
}
