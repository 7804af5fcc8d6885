package obsalio.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.inticousa.obsalio.R;

import java.util.List;

import obsalio.utility.Callback;
import obsalio.utility.DateProvider;

/**
 * Positions are zero-based months, and those after the current month are shown disabled and cannot
 * be clicked.
 */
public class MonthsAdapter extends RecyclerView.Adapter<MonthsAdapter.MonthViewH> {

    /**
     * The current month
     */
    private final int currentMonth = DateProvider.getMonth();

    /**
     * The current position
     */
    private int currentPosition = currentMonth;

    /**
     * The context instance
     */
    private Context context;

    /**
     * The list of months
     */
    private List<String> months;

    /**
     * The callback object
     */
    private Callback<Pair<Integer, String>> callback;

    /**
     * This constructor receives {@link Context} object, the months and callback to respond
     */
    public MonthsAdapter(Context _context, List<String> _months, Callback<Pair<Integer, String>> _callback) {
        this.context = _context;
        this.months = _months;
        this.callback = _callback;
    }

    @Override
    public MonthViewH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item layout's own layout params are not applied
        // by the RecyclerView.
        return new MonthViewH(View.inflate(parent.getContext(), R.layout.item_month, null));
    }

    @Override
    public void onBindViewHolder(MonthViewH viewH, int position) {

        // Check if month is enabled
        boolean isEnabled = currentMonth >= position;

        // Get parent view
        CardView parent = (CardView) viewH.monthNameTextV.getParent();
        // Set card background color
        parent.setCardBackgroundColor(ContextCompat.getColor(context, isEnabled ? R.color.active : R.color.disabled));
        // Set month name
        viewH.monthNameTextV.setText(months.get(position));
        // Enabled the viewholder
        viewH.itemView.setEnabled(isEnabled);

        // Check if is the current position
        boolean isCurrentPosition = position == currentPosition;
        // The highlight for the selected position overrides the enabled or disabled background set
        // above.
        if (isCurrentPosition) {
            // Set card background color
            parent.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
            // Set text color
            ((TextView)parent.getChildAt(0)).setTextColor(ContextCompat.getColor(context, R.color.active));
        } else {
            // Set text color
            ((TextView)parent.getChildAt(0)).setTextColor(
                    ContextCompat.getColor(context, isEnabled ? com.inticousa.core.R.color.colorPrimary : com.inticousa.core.R.color.colorPrimaryDark)
            );
        }

    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    public final class MonthViewH extends RecyclerView.ViewHolder {

        @Nullable @BindView(R.id.item_month_name_text_view)
        TextView monthNameTextV;

        MonthViewH(View itemView) {
            super(itemView);
            // MonthViewH ButterKnife
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Get current position
                    currentPosition = getAdapterPosition();
                    // Call callback return
                    callback.done(Pair.create(getAdapterPosition()+1, months.get(getAdapterPosition())));
                }
            });
        }

    }

}
