package obsalio.network;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the clients of the REST API; its base URL is the system property obsalio.api.url.
 */
public class RestManager {
    public static final String BASE_URL_PROPERTY = "obsalio.api.url";

    public static ObsaLioService getSMSClient() {
        // The property is read on every call, so a value set later applies to the next client.
        // Unset, it is localhost port 8080.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ObsaLioService.class);
    }
}
