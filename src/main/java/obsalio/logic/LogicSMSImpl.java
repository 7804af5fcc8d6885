/*
 * Sends sign-in and statistics requests through Retrofit and turns each JSON reply into a Pair for
 * the caller's Callback, with error text first and the result second; each shown path sets one and
 * passes null for the other. Both calls wrap their fields in a BodyRequest built with API_KEY and
 * enqueue, so the method returns before the callback runs. Replies share one envelope: resp_cod 0
 * means success with a data member, and any other code is forwarded with its resp_msg.
 */
package obsalio.logic;

import android.content.Context;
import android.support.v4.util.Pair;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.inticousa.obsalio.R;

import retrofit2.Call;
import retrofit2.Response;

import obsalio.entity.Statistic;
import obsalio.entity.StatisticWrap;
import obsalio.entity.User;
import obsalio.network.BodyRequest;
import obsalio.network.RestManager;
import obsalio.utility.Callback;
import obsalio.utility.DateProvider;

public class LogicSMSImpl implements LogicSMS {
    private static final String API_KEY = "YOUR_API_KEY";

    public static LogicSMSImpl newInstance() {
        return new LogicSMSImpl();
    }

    /**
     * Posts user, password and country_code, and on resp_cod 0 builds a User from the data object.
     * Neither password nor country code is read from the reply: the returned User holds an empty
     * password and the country code passed in, which getStatistics later sends.
     */
    @Override
    public void signIn(final Context context, final String countryCode, String user, String password, final Callback<Pair<String, User>> callback) {
        JsonObject data = new JsonObject();
        data.addProperty("user", user);
        data.addProperty("password", password);
        data.addProperty("country_code", countryCode);

        BodyRequest body = new BodyRequest.Builder(API_KEY).data(data).build();
        RestManager.getSMSClient().login(body).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // A non-2xx HTTP status is reported as unreadable data, separately from transport
                // failures handled in onFailure.
                if (response.isSuccessful()) {
                    // resp_cod is the service's own status inside an HTTP success; only 0 counts
                    // as success.
                    int responseCode = response.body().get("resp_cod").getAsInt();
                    switch (responseCode) {
                        case 0:
                            JsonObject data = response.body().get("data").getAsJsonObject();

                            User user = new User();
                            try {
                                // Gson's get returns null for a missing member, so the following
                                // getAs call throws and lands in the catch below.
                                user.id = data.get(User.KEY_ID).getAsInt();
                                user.user = data.get(User.KEY_USER).getAsString();
                                user.employment = data.get(User.KEY_EMPLOYMENT).getAsString();
                                user.name = data.get(User.KEY_NAME).getAsString();
                                user.description = data.get(User.KEY_DESCRIPTION).getAsString();
                                user.companyId = data.get(User.KEY_COMPANY_ID).getAsInt();
                            } catch (RuntimeException e) {
                                // A field that is missing or null is reported as unreadable data.
                                callback.done(Pair.create(context.getString(R.string.error_cant_get_data), null));
                                // Leaves the switch so the success callback below does not also
                                // fire after the error.
                                break;
                            }
                            user.password = "";
                            user.countryCode = countryCode;

                            callback.done(Pair.create(null, user));
                            break;
                        default:
                            // Any nonzero code passes the service's resp_msg on as the error text.
                            String responseMessage = response.body().get("resp_msg").getAsString();
                            callback.done(Pair.create(responseMessage, null));
                            break;
                    }
                } else {
                    callback.done(Pair.create(context.getString(R.string.error_cant_get_data), null));
                }
            }

            // Runs when no HTTP response arrived at all, such as a network or timeout failure.
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.done(Pair.create(context.getString(R.string.error_connection_to_service), null));
            }
        });
    }

    /**
     * Requests statistics for a type and month of the year DateProvider.getYear returns, scoped by
     * the user's company, id and country code. Using the User constants as keys sends company_id
     * and user_id, the same names the sign-in reply used.
     */
    @Override
    public void getStatistics(final Context context, int type, User user, int month, final Callback<Pair<String, StatisticWrap>> callback) {
        JsonObject dataRequest = new JsonObject();
        dataRequest.addProperty("type", type);
        dataRequest.addProperty("month", month);
        dataRequest.addProperty("year", DateProvider.getYear());
        dataRequest.addProperty(User.KEY_COMPANY_ID, user.companyId);
        dataRequest.addProperty(User.KEY_ID, user.id);
        dataRequest.addProperty("country_code", user.countryCode);

        BodyRequest body = new BodyRequest.Builder(API_KEY).data(dataRequest).build();
        RestManager.getSMSClient().getStatistics(body).enqueue(new retrofit2.Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    int responseCode = response.body().get("resp_cod").getAsInt();
                    switch (responseCode) {
                        case 0:
                            StatisticWrap statisticWrap = new StatisticWrap();
                            JsonArray data = response.body().get("data").getAsJsonArray();

                            // The catch sits outside the loop, so one malformed item discards
                            // every item already parsed: with three items whose second lacks
                            // quantity, only the error is delivered. An empty data array succeeds
                            // with an empty wrap whose sum is 0.
                            try {
                                for (int i = 0; i < data.size(); i++) {
                                    JsonObject item = data.get(i).getAsJsonObject();
                                    Statistic statistic = new Statistic();
                                    statistic.label = item.get("label").getAsString();
                                    statistic.description = item.get("description").getAsString();
                                    statistic.quantity = item.get("quantity").getAsLong();
                                    statisticWrap.add(statistic);
                                }
                            } catch (RuntimeException e) {
                                // A field that is missing or null is reported as unreadable data.
                                callback.done(Pair.create(context.getString(R.string.error_cant_get_data), null));
                                // Leaves the switch so the success callback after the loop is
                                // skipped.
                                break;
                            }

                            callback.done(Pair.create(null, statisticWrap));
                            break;
                        default:
                            String responseMessage = response.body().get("resp_msg").getAsString();
                            callback.done(Pair.create(responseMessage, null));
                            break;
                    }
                } else {
                    callback.done(Pair.create(context.getString(R.string.error_cant_get_data), null));
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                callback.done(Pair.create(context.getString(R.string.error_connection_to_service), null));
            }
        });
    }
}
