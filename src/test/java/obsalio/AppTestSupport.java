package obsalio;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import obsalio.entity.User;
import obsalio.logic.LogicSessionImpl;
import obsalio.network.RestManager;
import obsalio.utility.DateProvider;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the API stand-in on this machine with data of the current year: user marta (password
 * secret, Chile, company 20), user nadia whose name and description the stand-in sends as null,
 * and, in each month m, P 200+m, C 1000+m and R 30+m messages, sent through MOVISTAR, CLARO and
 * ENTEL in that order.
 */
public abstract class AppTestSupport {
    protected ApiServer server;

    @Before
    public void startServer() throws IOException {
        StringBuilder records = new StringBuilder();
        // Each status is paired with one operator: P with CLARO, C with MOVISTAR and R with ENTEL.
        String[][] rows = {{"P", "CLARO", "200"}, {"C", "MOVISTAR", "1000"}, {"R", "ENTEL", "30"}};
        for (int month = 1; month <= 12; month++) {
            for (String[] row : rows) {
                // A comma goes before every record but the first, which keeps the JSON array
                // valid.
                records.append(records.length() == 0 ? "" : ",").append(String.format(
                        "{\"company_id\":20,\"country_code\":\"CL\",\"year\":%d,\"month\":%d,\"status\":\"%s\",\"operator\":\"%s\",\"quantity\":%d}",
                        DateProvider.getYear(), month, row[0], row[1], Integer.parseInt(row[2]) + month));
            }
        }
        // A new temp file for each test, so every test starts from the same data.
        Path data = Files.createTempFile("api", ".json");
        // nadia's record has no name or description fields.
        Files.writeString(data, "{\"users\":[{\"user_id\":3,\"user\":\"marta\",\"password\":\"secret\",\"country_code\":\"CL\","
                + "\"employment\":\"Manager\",\"name\":\"Marta\",\"description\":\"Alerts\",\"company_id\":20},"
                + "{\"user_id\":4,\"user\":\"nadia\",\"password\":\"secret\",\"country_code\":\"CL\",\"employment\":\"Clerk\",\"company_id\":20}],"
                + "\"records\":[" + records + "]}");
        // Port 0 gives each test a free port, so tests never share one.
        server = ApiServer.start(0, data);
        // An empty path makes the base URL the server root.
        pointAppAt("");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Points the app at the stand-in, below the given path. */
    protected void pointAppAt(String path) {
        // path must be empty or end with a slash, because Retrofit rejects a base URL that does
        // not end in one.
        System.setProperty(RestManager.BASE_URL_PROPERTY, "http://localhost:" + server.port() + "/" + path);
    }

    /** Saves marta's session, as a sign-in does. */
    protected static User signIn() {
        User user = new User();
        // Matches marta's record in the data: user 3, company 20, country CL.
        user.id = 3;
        user.user = "marta";
        user.companyId = 20;
        user.countryCode = "CL";
        LogicSessionImpl.newInstance(RuntimeEnvironment.getApplication()).saveUser(user);
        return user;
    }

    /** Runs the main looper until the condition holds, as answers of the stand-in come. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 milliseconds, about five seconds, before the assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Each round idles the main looper so that callbacks posted to it run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, so a condition met in the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The status rows of month m (1 to 12) of the stand-in's data, the total row last. */
    protected static String statusRows(int m) {
        // Completed is 1000+m and prints with a thousands separator. For m 3: 1,003, and the total
        // 1230+3m gives 1,239.
        return String.format("Pending %d unid\nCompleted 1,%03d unid\nRejected %d unid\nTotal 1,%03d unid\n",
                200 + m, m, 30 + m, 230 + 3 * m);
    }

    /** A list's row, as its adapter shows it. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Builds a fresh holder instead of reading a laid-out one, so rows off screen can be read
        // too.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The visible texts of a list's rows, a line each. */
    protected static String rowsText(RecyclerView list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            StringBuilder row = new StringBuilder();
            collectText(row(list, i), row);
            // Drops the trailing space that collectText leaves. Each row ends with a newline.
            text.append(row.toString().trim()).append('\n');
        }
        return text.toString();
    }

    /** Taps a month of a strip, as a user does once it is scrolled into view. */
    protected static void tapMonth(RecyclerView months, int position) {
        // Scrolled and laid out first, because findViewHolderForAdapterPosition returns null for a
        // row that is not laid out.
        months.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        months.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void collectText(View view, StringBuilder text) {
        // Only TextViews are checked for visibility. Groups are walked whatever their visibility.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectText(group.getChildAt(i), text);
            }
        }
    }
}
