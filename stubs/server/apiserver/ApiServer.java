// Stand-in for the app's REST API server (login and SMS statistics), written for this project.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * A small HTTP server that answers the app's {@code POST /user} and {@code POST /get-statistics}
 * requests from the users and records of a JSON data file. It listens on the loopback address only.
 */
public class ApiServer {

    private static final String[][] STATUS_LABELS = {{"P", "Pending"}, {"C", "Completed"}, {"R", "Rejected"}};

    private static final String[][] OPERATOR_LABELS = {
            {"MOVISTAR", "Movistar"}, {"CLARO", "Claro"}, {"ENTEL", "Entel"},
            {"BITEL", "Bitel"}, {"VIRGIN", "Virgin"}};

    private final HttpServer server;
    private final JsonArray users;
    private final JsonArray records;

    private ApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.users = data.getAsJsonArray("users");
        this.records = data.getAsJsonArray("records");
    }

    /**
     * Reads the data file and starts serving on the loopback address.
     *
     * @param port the port to listen on, or 0 to pick a free one
     * @param dataFile the JSON file with the "users" and "records" arrays
     * @return the running server
     * @throws IOException if the data file cannot be read or the port cannot be bound
     */
    public static ApiServer start(int port, Path dataFile) throws IOException {
        String text = Files.readString(dataFile, StandardCharsets.UTF_8);
        JsonObject data = new JsonParser().parse(text).getAsJsonObject();
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        ApiServer apiServer = new ApiServer(HttpServer.create(address, 0), data);
        apiServer.server.createContext("/", apiServer::handle);
        apiServer.server.start();
        return apiServer;
    }

    /**
     * Returns the port the server listens on.
     */
    public int port() {
        return server.getAddress().getPort();
    }

    /**
     * Stops the server at once.
     */
    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (!path.equals("/user") && !path.equals("/get-statistics")) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            if (!exchange.getRequestMethod().equals("POST")) {
                exchange.sendResponseHeaders(405, -1);
                return;
            }
            JsonObject data = readData(exchange.getRequestBody());
            if (data == null) {
                exchange.sendResponseHeaders(400, -1);
                return;
            }
            JsonObject answer = path.equals("/user") ? login(data) : statistics(data);
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Returns the "data" object of the request body, or null if the body has none. */
    private static JsonObject readData(InputStream body) throws IOException {
        String text = new String(body.readAllBytes(), StandardCharsets.UTF_8);
        try {
            JsonElement root = new JsonParser().parse(text);
            JsonElement data = root.isJsonObject() ? root.getAsJsonObject().get("data") : null;
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : null;
        } catch (JsonParseException e) {
            return null;
        }
    }

    private JsonObject login(JsonObject data) {
        String user = text(data, "user");
        String password = text(data, "password");
        String country = text(data, "country_code");
        if (user.isEmpty() || password.isEmpty()) {
            return error(1, "User and password are required");
        }
        for (JsonElement element : users) {
            JsonObject candidate = element.getAsJsonObject();
            if (user.equals(text(candidate, "user")) && password.equals(text(candidate, "password"))
                    && country.equals(text(candidate, "country_code"))) {
                JsonObject found = new JsonObject();
                for (String key : new String[] {"user_id", "user", "employment", "name",
                        "description", "company_id"}) {
                    found.add(key, candidate.get(key));
                }
                JsonObject answer = answer(0);
                answer.add("data", found);
                return answer;
            }
        }
        return error(2, "Wrong user, password or country");
    }

    private JsonObject statistics(JsonObject data) {
        int type = number(data, "type");
        String[][] labels;
        String groupBy;
        if (type == 1) {
            labels = STATUS_LABELS;
            groupBy = "status";
        } else if (type == 2) {
            labels = OPERATOR_LABELS;
            groupBy = "operator";
        } else {
            return error(3, "Unknown statistics type");
        }
        long[] sums = new long[labels.length];
        for (JsonElement element : records) {
            JsonObject record = element.getAsJsonObject();
            if (number(record, "company_id") != number(data, "company_id")
                    || !text(record, "country_code").equals(text(data, "country_code"))
                    || number(record, "year") != number(data, "year")
                    || number(record, "month") != number(data, "month")) {
                continue;
            }
            for (int i = 0; i < labels.length; i++) {
                if (labels[i][0].equals(text(record, groupBy))) {
                    sums[i] += record.get("quantity").getAsLong();
                }
            }
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < labels.length; i++) {
            if (sums[i] > 0) {
                JsonObject item = new JsonObject();
                item.addProperty("label", labels[i][0]);
                item.addProperty("description", labels[i][1]);
                item.addProperty("quantity", sums[i]);
                items.add(item);
            }
        }
        JsonObject answer = answer(0);
        answer.add("data", items);
        return answer;
    }

    /** Returns the field as a string, or "" if it is missing or not a plain value. */
    private static String text(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    /** Returns the field as an int, or Integer.MIN_VALUE if it is missing or not a number. */
    private static int number(JsonObject object, String key) {
        try {
            return Integer.parseInt(text(object, key).trim());
        } catch (NumberFormatException e) {
            return Integer.MIN_VALUE;
        }
    }

    private static JsonObject answer(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resp_cod", code);
        return answer;
    }

    private static JsonObject error(int code, String message) {
        JsonObject answer = answer(code);
        answer.addProperty("resp_msg", message);
        return answer;
    }

    /**
     * Starts the server and keeps it running.
     *
     * @param args optional port (default 8080) and data file (default stubs/data.json)
     */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataFile = Paths.get(args.length > 1 ? args[1] : "stubs/data.json");
        try {
            ApiServer server = start(port, dataFile);
            System.out.println("Serving http://127.0.0.1:" + server.port() + "/ from " + dataFile);
        } catch (IOException e) {
            System.err.println("Cannot start the server: " + e.getMessage());
            System.exit(1);
        }
    }
}
