/*
 * Holds the JSON body sent with requests, with Gson writing apiKey under the key api_key and data
 * under its field name; the nested Builder collects both values and build copies them into a new
 * instance.
 */
package obsalio.network;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * This class represent your body request
 */
public class BodyRequest {

    @SerializedName("api_key")
    private String apiKey;

    private JsonObject data;

    public static class Builder {

        private String apiKey;

        private JsonObject data;

        public Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder data(JsonObject data) {
            this.data = data;
            return this;
        }

        /**
         * Each call returns a fresh instance, and if data was never set, the built body's data
         * stays null.
         */
        public BodyRequest build() {
            BodyRequest body = new BodyRequest();
            body.apiKey = this.apiKey;
            body.data = this.data;
            return body;
        }

    }

}
