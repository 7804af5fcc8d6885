/*
 * Same view methods as ChartOperatorContract, but its actions load the current month instead of a
 * default; month taps arrive as an android.util Pair of an Integer and a String, not the support
 * Pair that LogicSMS uses.
 */
package core.view;

import android.text.SpannableString;
import android.util.Pair;

import com.github.mikephil.charting.data.PieData;

import core.model.MainScreen;

import java.util.List;

public interface ChartStatusContract {
    interface ChartStatusView extends LoaderView {
        void updatePieChart(PieData data);

        void setTextSpannableMessage(SpannableString spannableString);

        void setupMonthAdapter(MainScreen screen);

        void setupStatisticAdapter(MainScreen screen);

        void updateStatisticAdapter(MainScreen screen);

        void notifyMonthAdapter();
    }

    interface ViewAction {
        void loadCurrentMonth();

        void addAllMonths(List<String> months);

        void onMonthClick(Pair<Integer, String> monthPosition);
    }
}
