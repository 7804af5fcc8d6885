/*
 * Robolectric tests of the chart fragment inside MainActivity, run against the local server that
 * AppTestSupport fills. Each test signs in first, so MainActivity opens the charts. It then reads
 * the month strip and the statistic list from the fragment in chart_fragment_container. The tests
 * cover the first load, a tapped month, a failed request, a chart replaced before its answer
 * arrives, and the operator tab. Expected rows are built from the month number.
 */
package obsalio.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View.MeasureSpec;

import com.github.mikephil.charting.charts.PieChart;
import com.inticousa.obsalio.R;

import java.net.InetAddress;
import java.net.ServerSocket;

import obsalio.AppTestSupport;
import obsalio.network.RestManager;
import obsalio.ui.main.MainActivity;
import obsalio.utility.DateProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The charts as the main screen's ChartFragment shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class ChartFragmentsTest extends AppTestSupport {
    /**
     * Counted from zero, like the strip's positions, so the expected rows are those of month
     * current + 1.
     */
    private final int current = DateProvider.getMonth();

    private MainActivity activity;

    @Before
    public void openCharts() {
        signIn();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private RecyclerView list(int id) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment chart = activity.getSupportFragmentManager().findFragmentById(R.id.chart_fragment_container);
        RecyclerView list = chart.getView().findViewById(id);
        // Only the statistic list waits, since its adapter appears once an answer is handled; any
        // other id passes at once.
        waitFor(() -> list.getId() != R.id.main_statistic_recycler_view || list.getAdapter() != null);
        return list;
    }


    @Test
    public void theStatusChartShowsTheCurrentMonth() throws Exception {
        RecyclerView statistics = list(R.id.main_statistic_recycler_view);

        assertEquals(statusRows(current + 1), rowsText(statistics));
        PieChart pie = activity.findViewById(R.id.main_sms_pie_chart);
        // The three statuses give three slices; the total row appears only in the list.
        assertEquals(3, pie.getData().getDataSet().getEntryCount());
        RecyclerView months = list(R.id.main_month_recycler_view);
        assertTrue(row(months, current).isEnabled());
        // Months after the current one must be disabled. In December (11) there is no later month,
        // so the check is skipped.
        assertFalse(current < 11 && row(months, current + 1).isEnabled());
    }

    @Test
    public void aTappedMonthLoadsItsFiguresOneRequestAtATime() throws Exception {
        RecyclerView statistics = list(R.id.main_statistic_recycler_view);
        RecyclerView months = list(R.id.main_month_recycler_view);
        // The month before the current one; in January (0) it is February (1) instead.
        int other = current == 0 ? 1 : current - 1;

        // The second tap comes while the first month's request runs, the strip laid out anew
        // but the answer not handled yet: it is dropped.
        tapMonth(months, other);
        // Measuring and laying out by hand rebuilds the strip's holders before the first answer is
        // handled.
        months.measure(MeasureSpec.makeMeasureSpec(months.getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(months.getHeight(), MeasureSpec.EXACTLY));
        months.layout(months.getLeft(), months.getTop(), months.getRight(), months.getBottom());
        // This tap on the current month must have no effect while the other month's request is
        // running.
        months.findViewHolderForAdapterPosition(current).itemView.performClick();
        waitFor(() -> rowsText(statistics).equals(statusRows(other + 1)));
        // The pause gives any second request time to be answered. The rows must still be those of
        // the other month.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(statusRows(other + 1), rowsText(statistics));
    }

    @Test
    public void aFailedRequestShowsItsError() throws Exception {
        RecyclerView months = list(R.id.main_month_recycler_view);
        list(R.id.main_statistic_recycler_view);
        // The server stops after the first load, so the request from the tap fails to connect.
        server.stop();

        tapMonth(months, current);
        waitFor(() -> activity.getString(R.string.error_connection_to_service).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aChartReplacedBeforeItsAnswerIsLeftAlone() throws Exception {
        // A server that takes the requests and answers none until it closes.
        try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            // The base URL is set before the activity is built, so its first requests go to the
            // silent socket.
            System.setProperty(RestManager.BASE_URL_PROPERTY, "http://localhost:" + silent.getLocalPort() + "/");
            MainActivity waiting = Robolectric.setupActivity(MainActivity.class);
            shadowOf(Looper.getMainLooper()).idle();
            ((TabLayout) waiting.findViewById(R.id.chart_tab_l)).getTabAt(1).select();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The toast shows that a failed answer arrived after the socket closed. The pause and the
        // extra idle let any late callback run against the replaced chart without throwing.
        waitFor(() -> activity.getString(R.string.error_connection_to_service).equals(ShadowToast.getTextOfLatestToast()));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theOperatorChartListsOperators() throws Exception {
        // Waits for the status chart's first load before switching to the second tab.
        list(R.id.main_statistic_recycler_view);
        ((TabLayout) activity.findViewById(R.id.chart_tab_l)).getTabAt(1).select();
        RecyclerView statistics = list(R.id.main_statistic_recycler_view);

        // Operator rows do not follow the order of the records: the row with 1000 + m comes first.
        // With m = 5 the total is 1,245.
        int m = current + 1;
        assertEquals(String.format("Movistar 1,%03d unid\nClaro %d unid\nEntel %d unid\nTotal 1,%03d unid\n",
                m, 200 + m, 30 + m, 230 + 3 * m), rowsText(statistics));
    }
}
