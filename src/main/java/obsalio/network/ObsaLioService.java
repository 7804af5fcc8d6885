package obsalio.network;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * This class it's useful for communicate with your API REST and knows yours endpoints
 */
public interface ObsaLioService {

    /**
     * Perform the login
     */
    @POST("user")
    Call<JsonObject> login(@Body BodyRequest body);

    /**
     * Return the satistics data
     */
    @POST("get-statistics")
    Call<JsonObject> getStatistics(@Body BodyRequest bodyRequest);

}
