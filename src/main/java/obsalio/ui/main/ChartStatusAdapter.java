/*
 * One RecyclerView adapter serves both the month strip and the statistic strip. A single viewType
 * field, set before the adapter is attached, decides which layout every item inflates, which bind
 * routine runs and which MainScreen list getItemCount counts. Month items are enabled up to the
 * month from DateProvider and highlight currentPosition; a tap updates currentPosition, then
 * reports a 1-based month number and its name through callback. Statistic items turn each label
 * into a coloured circle, show the description and a formatted quantity, and report the tapped
 * Statistic. The bind routines use the context captured in onCreateViewHolder.
 */
package obsalio.ui.main;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.inticousa.obsalio.R;

import obsalio.utility.Callback;
import obsalio.utility.DateProvider;
import obsalio.ui.adapter.StatisticAdapter;
import core.model.MainScreen;
import obsalio.entity.Statistic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

public class ChartStatusAdapter extends RecyclerView.Adapter<ChartStatusAdapter.MainViewH> {

    /**
     * Fixed when the adapter is constructed: if it returns 3, positions 0 through 3 are drawn as
     * enabled and later positions as disabled.
     */
    private final int currentMonth = DateProvider.getMonth();
    /**
     * Starts equal to currentMonth, so that position is highlighted before any tap.
     */
    private int currentPosition = currentMonth;

    private MainScreen data;
    private Context context;
    /**
     * While this remains EMPTY, getItemCount still counts the statistics list and every item
     * inflates the empty layout.
     */
    private int viewType = VIEW_TYPE_EMPTY;
    /**
     * A raw type shared by both setters, so whichever setter runs last replaces the other's
     * listener; each holder passes the payload it expects.
     */
    protected Callback callback;

    public void setOnMonthClickListener(Callback<Pair<Integer, String>> call) {
        this.callback = call;
    }

    public void setOnStatisticClickListener(Callback<Statistic> call) {
        this.callback = call;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public String getCurrentMonth() {
        // Needs data to be set and currentPosition to lie within the months list, or get throws.
        return data.getMonths().get(currentPosition);
    }

    public void setMainScreenData(MainScreen mainScreenModel) {
        data = mainScreenModel;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so one adapter instance never mixes layouts.
        return viewType;
    }

    public void setViewType(@ViewType int vt) {
        viewType = vt;
    }

    @Override
    public MainViewH onCreateViewHolder(ViewGroup parent, @ViewType int viewType) {
        MainViewH holder;
        // Saved here for the colour and drawable lookups in the bind routines, which therefore
        // depend on at least one holder having been created.
        context = parent.getContext();
        //noinspection SwitchIntDef
        switch (viewType) {
            case VIEW_TYPE_MONTH:
                holder = new MonthViewH(View.inflate(parent.getContext(), R.layout.item_month, null));
                break;
            case VIEW_TYPE_STATISTIC:
                holder = new StatisticViewH(View.inflate(parent.getContext(), R.layout.item_statistic, null));
                break;
            case VIEW_TYPE_EMPTY:
            default:
                holder = new MainViewH(View.inflate(parent.getContext(), R.layout.item_empty, null));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MainViewH holder, int position) {
        // Dispatches on the type the holder was created with; empty holders are left unbound.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_MONTH:
                processMonthData(holder, position);
                break;
            case VIEW_TYPE_STATISTIC:
                processStatisticData(holder, position);
                break;
            case VIEW_TYPE_EMPTY:
            default: break;
        }
    }

    private void processStatisticData(MainViewH holder, int position) {
        StatisticViewH viewH = (StatisticViewH) holder;

        int color;
        // _R, _P and _C map to rejected, pending and success circles; the five other listed labels
        // also get the success circle, and any other label gets the transparent one.
        switch (data.getStatisticWrap().statistics.get(position).label) {
            case StatisticAdapter._R:   color = R.drawable.shape_circle_rejected; break;
            case StatisticAdapter._P:   color = R.drawable.shape_circle_pending;  break;
            case StatisticAdapter._C:   color = R.drawable.shape_circle_success;  break;
            case StatisticAdapter._MOVISTAR:
            case StatisticAdapter._CLARO:
            case StatisticAdapter._ENTEL:
            case StatisticAdapter._BITEL:
            case StatisticAdapter._VIRGIN:
                        color = R.drawable.shape_circle_success;  break;
            default:    color = R.drawable.shape_circle_transparent;
        }
        if (viewH.barColorView != null) {
            // A transparent result hides the colour view instead of drawing an empty circle.
            if(color == R.drawable.shape_circle_transparent) {
                viewH.barColorView.setVisibility(View.GONE);
            } else {
                viewH.barColorView.setVisibility(View.VISIBLE);
                viewH.barColorView.setBackground(ContextCompat.getDrawable(context, color));
            }
        }

        if (viewH.nameTextView != null) {
            viewH.nameTextView.setText(data.getStatisticWrap().statistics.get(position).description);
        }

        if (viewH.quantityTextV != null) {
            // StatisticAdapter.thousands formats the quantity, and UNID is appended directly after
            // it with no separator.
            String thousands = StatisticAdapter.thousands(data.getStatisticWrap().statistics.get(position).quantity);
            viewH.quantityTextV.setText(String.format(Locale.getDefault(), "%1$s%2$s", thousands, StatisticAdapter.UNID));
        }
    }

    private void processMonthData(MainViewH holder, int position) {
        MonthViewH viewH = (MonthViewH) holder;

        if (viewH.monthNameTextV != null) {
            // With currentMonth 3, position 5 is disabled. A disabled item view does not fire its
            // click listener, so later months cannot be selected.
            boolean isEnabled = (currentMonth >= position);

            // The name view's parent is cast to CardView, and later its first child is cast to
            // TextView, so the item_month layout must keep that nesting.
            CardView parent = ((CardView) viewH.monthNameTextV.getParent());
            parent.setCardBackgroundColor(ContextCompat.getColor(context, isEnabled ? R.color.active : R.color.disabled));
            viewH.monthNameTextV.setText(data.getMonths().get(position));
            viewH.itemView.setEnabled(isEnabled);


            // The selected item gets the accent background and active text colour over the enabled
            // or disabled look; other items get primary text when enabled and primary-dark text
            // otherwise.
            boolean isCurrentPosition = (position == currentPosition);
            if(isCurrentPosition) {
                parent.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(context, R.color.active));
            } else {
                ((TextView) parent.getChildAt(0)).setTextColor(ContextCompat.getColor(context, isEnabled ? com.inticousa.core.R.color.colorPrimary : com.inticousa.core.R.color.colorPrimaryDark));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Any type other than MONTH, including EMPTY, counts statistics; data must be set before
        // the adapter is attached, or this dereferences null.
        return (viewType == VIEW_TYPE_MONTH) ? data.getMonths().size() : data.getStatisticWrap().statistics.size();
    }

    /**
     * These values are both the view types returned by getItemViewType and the keys the switch
     * statements test.
     */
    public static final int VIEW_TYPE_EMPTY = 0, VIEW_TYPE_MONTH = 1, VIEW_TYPE_STATISTIC = 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VIEW_TYPE_EMPTY, VIEW_TYPE_MONTH, VIEW_TYPE_STATISTIC})
    @interface ViewType {}

    /**
     * Base holder; its click logs the position, and subclasses may extend or replace the listener.
     */
    public class MainViewH extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The base holder registers itself as its item's click listener; MonthViewH later replaces
         * this listener with its own.
         */
        MainViewH(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Log.d("#Adapter", this.getClass().getSimpleName() + " value position: " + getAdapterPosition());
        }
    }

    /**
     * Holds the statistic row's optional views, which are bound from the item view in the
     * constructor.
     */
    public final class StatisticViewH extends MainViewH {
        @Nullable @BindView(R.id.item_statistic_name_text_view) TextView nameTextView;
        @Nullable @BindView(R.id.item_statistic_bar_color_view) TextView barColorView;
        @Nullable @BindView(R.id.item_statistic_quantity_text_view) TextView quantityTextV;

        StatisticViewH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View view) {
            // The super call keeps the base position log before the callback fires.
            super.onClick(view);
            // Hands the tapped statistic to the listener set with setOnStatisticClickListener.
            if (callback != null) {
                //noinspection unchecked
                callback.done(data.getStatisticWrap().statistics.get(getAdapterPosition()));
            }
        }
    }

    /**
     * Month row holder whose click listener both moves the selection and reports the month.
     */
    public final class MonthViewH extends MainViewH {
        @Nullable @BindView(R.id.item_month_name_text_view) TextView monthNameTextV;

        MonthViewH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This listener replaces the one the base constructor set, so month taps are not
            // logged. It stores the new currentPosition before calling back but does not rebind,
            // which leaves repainting to a later notify; position 2 reports (3, months.get(2)).
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    currentPosition = getAdapterPosition();
                    //noinspection unchecked
                    callback.done(Pair.create(getAdapterPosition() + 1, data.getMonths().get(getAdapterPosition())));
                }
            });
        }
    }
}
