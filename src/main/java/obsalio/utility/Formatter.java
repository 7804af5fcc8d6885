/*
 * Static helpers that shape statistics for the pie chart and its legend list. The pie colours each
 * slice through a label-to-colour map that is filled once when the class loads, and labels not in
 * the map fall back to black. The presenter calls makeData before addTotalValueToStatisticLegend
 * because the total row is appended to the same wrap the pie reads.
 */
package obsalio.utility;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.inticousa.obsalio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import obsalio.entity.Statistic;
import obsalio.entity.StatisticWrap;
import obsalio.ui.adapter.StatisticAdapter;

/**
 * Turns statistics into what the charts and their legends show.
 */
public class Formatter {

    /**
     * The colour of each label, as the statistic list colours its rows.
     */
    private static final Map<String, Integer> LABEL_COLORS = new HashMap<>();

    static {
        // Keys are the adapter's label constants, so a label from the server gets its colour only
        // if it equals one of them exactly.
        LABEL_COLORS.put(StatisticAdapter._R, R.color.rejected);
        LABEL_COLORS.put(StatisticAdapter._P, R.color.pending);
        LABEL_COLORS.put(StatisticAdapter._C, R.color.success);
        LABEL_COLORS.put(StatisticAdapter._MOVISTAR, R.color.movistar);
        LABEL_COLORS.put(StatisticAdapter._CLARO, R.color.claro);
        LABEL_COLORS.put(StatisticAdapter._ENTEL, R.color.entel);
        LABEL_COLORS.put(StatisticAdapter._BITEL, R.color.bitel);
        LABEL_COLORS.put(StatisticAdapter._VIRGIN, R.color.virgin);
    }

    /**
     * A pie with a hole for the centre text, and neither description, legend nor slice labels.
     */
    public static void setupPieChart(PieChart chart) {
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);
        chart.setHoleRadius(57f);
        chart.setDrawCenterText(true);
        chart.setDrawEntryLabels(false);
        chart.animateY(1400, Easing.EasingOption.Linear);
    }

    /**
     * One slice for each of the first count statistics, coloured by its label.
     */
    public static PieData makeData(Context context, StatisticWrap wrap, int count) {
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // count must not exceed the list size, or get throws IndexOutOfBoundsException. The
        // presenter passes the size taken before the total row is added.
        for (int i = 0; i < count; i++) {
            Statistic statistic = wrap.statistics.get(i);
            // The slice is named by the description, not the label.
            entries.add(new PieEntry(statistic.quantity, statistic.description));
            Integer color = LABEL_COLORS.get(statistic.label);
            // getColor turns the resource id into a colour value. A label with no entry, such as
            // the total row's, gets black.
            colors.add(ContextCompat.getColor(context, color == null ? android.R.color.black : color));
        }
        // The label is empty because setupPieChart turns off the legend.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setColors(colors);
        return new PieData(dataSet);
    }

    public static SpannableString generatePieCenterText(Context context) {
        String first = context.getString(R.string.logo_first);
        // The text has two lines, and only the first is styled. Both spans cover 0 to
        // first.length(), so a four-character first string spans indexes 0 to 3, enlarged 1.6
        // times and bold.
        SpannableString text = new SpannableString(first + "\n" + context.getString(R.string.logo_second));
        text.setSpan(new RelativeSizeSpan(1.6f), 0, first.length(), 0);
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, first.length(), 0);
        return text;
    }

    /**
     * Adds a "Total" row, whose quantity is the sum of the statistics, for the legend's list.
     */
    public static StatisticWrap addTotalValueToStatisticLegend(StatisticWrap wrap) {
        Statistic total = new Statistic();
        total.label = StatisticAdapter._NONE;
        total.description = "Total";
        // The sum is taken before the add, so the total does not count itself. With 201, 1001 and
        // 31 it is 1233.
        total.quantity = wrap.sum();
        // This changes and returns the same wrap, so a second call adds a second total row.
        wrap.add(total);
        return wrap;
    }
}
