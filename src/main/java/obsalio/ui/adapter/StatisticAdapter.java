/*
 * Renders each entry of a StatisticWrap as a row with a colored circle, a description and a
 * quantity. onBindViewHolder reads the entry at the given position and picks a color resource from
 * its label. It hides the circle for the entry whose description is "total" in any letter case,
 * and shows the quantity with locale digit grouping followed by a unit suffix. The item count is
 * the size of the wrapped statistics list, so that list must not change while the adapter is shown
 * without the adapter being notified.
 */
package obsalio.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.pavlospt.CircleView;
import com.inticousa.obsalio.R;

import java.util.Locale;

import obsalio.entity.StatisticWrap;

public class StatisticAdapter extends RecyclerView.Adapter<StatisticAdapter.StatisticViewH> {

    /**
     * These are the label values that the color switch in onBindViewHolder compares against.
     */
    public static final String _P = "P";
    public static final String _C = "C";
    public static final String _R = "R";
    public static final String _NONE = "NONE";
    public static final String _MOVISTAR = "MOVISTAR";
    public static final String _CLARO = "CLARO";
    public static final String _ENTEL = "ENTEL";
    public static final String _BITEL = "BITEL";
    public static final String _VIRGIN = "VIRGIN";
    /**
     * Appended after the formatted number; its leading space separates the number from the word.
     */
    public static final String UNID = " unid";

    private Context context;
    private StatisticWrap wrap;

    public StatisticAdapter(Context _context, StatisticWrap _wrap) {
        this.context = _context;
        this.wrap = _wrap;
    }

    @Override
    public StatisticViewH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StatisticViewH(View.inflate(parent.getContext(), R.layout.item_statistic_andree, null));
    }

    @Override
    public void onBindViewHolder(StatisticViewH viewH, int position) {

        int color;
        // View color according tag
        switch (wrap.statistics.get(position).label) {
            case _R:
                color = R.color.rejected;
                break;
            case _P:
                color = R.color.pending;
                break;
            case _C:
                color = R.color.success;
                break;
            case _MOVISTAR:
                color = R.color.movistar;
                break;
            case _CLARO:
                color = R.color.claro;
                break;
            case _ENTEL:
                color = R.color.entel;
                break;
            case _BITEL:
                color = R.color.bitel;
                break;
            case _VIRGIN:
                color = R.color.virgin;
                break;
            default:
                color = android.R.color.black;
                break;
        }
        // Set color indicator
        if (viewH.circleViewIndicator != null) {
            // Lowercasing first means "Total" or "TOTAL" also hide the circle; a null description
            // would throw here.
            if (wrap.statistics.get(position).description.toLowerCase().equals("total")) {
                // Remove circle view
                viewH.circleViewIndicator.setVisibility(View.GONE);
            } else {
                viewH.circleViewIndicator.setVisibility(View.VISIBLE);
                viewH.circleViewIndicator.setBackgroundColor(ContextCompat.getColor(context, color));
            }

        }
        // Set text
        if (viewH.nameTextView != null)
            viewH.nameTextView.setText(wrap.statistics.get(position).description);

        if (viewH.quantityTextV != null) {
            String thousands = thousands(wrap.statistics.get(position).quantity);
            // For example, with quantity 1234567 in an English locale this yields "1,234,567
            // unid".
            viewH.quantityTextV.setText(String.format(Locale.getDefault(), "%1$s%2$s", thousands, UNID));
        }
    }

    public static String thousands(long numberToFormat) {
        // The %,d pattern inserts the default locale's grouping separator, so 12500 becomes
        // "12,500" in an English locale and "12.500" in a German one.
        return String.format(Locale.getDefault(), "%,d", numberToFormat);
    }

    @Override
    public int getItemCount() {
        return wrap.statistics.size();
    }

    public final class StatisticViewH extends RecyclerView.ViewHolder {

        @Nullable @BindView(R.id.item_statistic_name_text_view)
        TextView nameTextView;

        @Nullable @BindView(R.id.item_statistic_quantity_text_view)
        TextView quantityTextV;

        @Nullable @BindView(R.id.circleview_item_statistic_andree_color)
        CircleView circleViewIndicator;

        StatisticViewH(View itemView) {
            super(itemView);
            // StatisticViewH ButterKnife
            ButterKnife.bind(this, itemView);
        }

    }

}
