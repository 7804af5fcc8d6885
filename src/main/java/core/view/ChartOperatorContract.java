/*
 * Pairs the operator chart view, which shows pie data, a styled message and month and statistic
 * lists built from a MainScreen, with presenter actions for a default load, receiving month names
 * and a month tap.
 */
package core.view;

import android.text.SpannableString;
import android.util.Pair;

import com.github.mikephil.charting.data.PieData;

import core.model.MainScreen;

import java.util.List;

public interface ChartOperatorContract {
    interface ChartOperatorView extends LoaderView {
        void updatePieChart(PieData data);

        void setTextSpannableMessage(SpannableString spannableString);

        void setupMonthAdapter(MainScreen screen);

        void setupStatisticAdapter(MainScreen screen);

        void updateStatisticAdapter(MainScreen screen);

        void notifyMonthAdapter();
    }

    interface ViewAction {
        void loadByDefault();

        void addAllMonths(List<String> months);

        void onMonthClick(Pair<Integer, String> monthPosition);
    }
}
