/*
 * Robolectric tests of the old status screen, run against the local server. Without a session the
 * screen leaves for sign-in. With one it shows a month, reloads a tapped month, passes a tapped
 * row to its listener, builds empty rows and logs out. Tests that need the screen sign in before
 * building it, because the session is checked as it starts.
 */
package obsalio.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.inticousa.obsalio.R;

import obsalio.AppTestSupport;
import obsalio.entity.Statistic;
import obsalio.logic.LogicSessionImpl;
import obsalio.ui.login.LoginActivity;
import obsalio.utility.DateProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartStatusActivityOldTest extends AppTestSupport {

    /**
     * Leaving means the activity is finishing and LoginActivity is the next one started, as
     * Navigator.validateSession does.
     */
    private static void assertLeftForSignIn(Activity activity) {
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }


    @Test
    public void withoutASessionItLeavesForSignIn() {
        assertLeftForSignIn(Robolectric.setupActivity(ChartStatusActivityOld.class));
    }

    @Test
    public void itShowsAMonthAndReloadsTheTappedOne() throws Exception {
        signIn();
        ChartStatusActivityOld activity = Robolectric.setupActivity(ChartStatusActivityOld.class);
        int current = DateProvider.getMonth();

        // The list gets its adapter only after the first answer is shown, so its rows can be read
        // after this wait.
        waitFor(() -> activity.statisticRecyclerV.getAdapter() != null);
        assertEquals(statusRows(current + 1), rowsText(activity.statisticRecyclerV));
        assertEquals(3, activity.smsPieC.getData().getDataSet().getEntryCount());

        // The previous month, wrapping round: from January (0) it is December (11).
        int other = (current + 11) % 12;
        tapMonth(activity.monthsRecyclerV, other);
        waitFor(() -> rowsText(activity.statisticRecyclerV).equals(statusRows(other + 1)));
    }

    @Test
    public void aTappedStatisticReachesItsListenerAndEmptyRowsBuild() throws Exception {
        signIn();
        ChartStatusActivityOld activity = Robolectric.setupActivity(ChartStatusActivityOld.class);
        waitFor(() -> activity.statisticRecyclerV.getAdapter() != null);
        Statistic[] tapped = new Statistic[1];
        activity.statisticAdapter.setOnStatisticClickListener(statistic -> tapped[0] = statistic);

        // Idling lays the list out, so position 0 has a holder to click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.statisticRecyclerV.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Pending is the first status row, so the tapped statistic's label is P.
        assertEquals("P", tapped[0].label);
        activity.statisticAdapter.setViewType(ChartStatusAdapter.VIEW_TYPE_EMPTY);
        // The row is created outside the list, so even in the empty view type it builds with no
        // parent.
        assertNull(row(activity.statisticRecyclerV, 0).getParent());
    }

    @Test
    public void logoutDeletesTheSessionAndLeavesForSignIn() {
        signIn();
        ChartStatusActivityOld activity = Robolectric.setupActivity(ChartStatusActivityOld.class);

        // clickMenuItem returns true only when the item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_logout));
        assertFalse(LogicSessionImpl.newInstance(activity).isSessionAvailable());
        assertLeftForSignIn(activity);
    }
}
