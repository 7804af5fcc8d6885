package obsalio.utility;

import java.util.Calendar;

/**
 * The current date's parts: the month counted from zero, as a position in the month lists.
 */
public class DateProvider {

    public static int getMonth() {
        // Zero-based: January is 0 and December is 11. Add one to get the month number.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }
}
