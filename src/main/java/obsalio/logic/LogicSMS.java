/*
 * Two asynchronous service calls whose Callback receives a support Pair of error text and result:
 * sign-in yields a User, statistics a StatisticWrap.
 */
package obsalio.logic;

import android.content.Context;
import android.support.v4.util.Pair;

import obsalio.entity.StatisticWrap;
import obsalio.entity.User;
import obsalio.utility.Callback;

public interface LogicSMS {
    void signIn(Context context, String countryCode, String user, String password, Callback<Pair<String, User>> callback);

    void getStatistics(Context context, int type, User user, int month, Callback<Pair<String, StatisticWrap>> callback);
}
