package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the app's backend, for local runs and tests. It serves the ApiInterface endpoints
 * that the app calls, on localhost, from a JSON data file that is read again on every request.
 * The file holds "users" (login pairs), "version" (the base database version), "changes" (the
 * change log: {version, type, tableName, tableId}) and one array of rows per table, named as the
 * sync's tableName values are.
 */
public class BackendServer {

    /** Firebase tokens received by POST api/token, in arrival order. */
    public static final List<String> firebaseTokens = new CopyOnWriteArrayList<>();

    /** API tokens issued by POST api/user/login. */
    static final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());

    /**
     * GET routes: path pattern, table, reply shape ("list" is {"list":[...]}, "array" a bare array,
     * "one" the first row or 404). A {field} segment keeps the rows whose field equals it.
     */
    private static final String[][] ROUTES = {
            {"api/adds/{operator}", "adds", "list"},
            {"api/adds/byId/{id}", "adds", "one"},
            {"api/tarifcategory", "tarifCategory", "list"},
            {"api/tarifcategory/byId/{id}", "tarifCategory", "one"},
            {"api/tarif/{operator}", "tarif", "list"},
            {"api/tarif/byId/{id}", "tarif", "one"},
            {"api/menu/byId/{id}", "menu", "one"},
            {"api/serviceCategory/{operator}", "serviceCategory", "list"},
            {"api/serviceCategory/byId/{id}", "serviceCategory", "one"},
            {"api/service/{category}", "service", "array"},
            {"api/service/byId/{id}", "service", "one"},
            {"api/aksiya", "aksiya", "list"},
            {"api/aksiya/byId/{id}", "aksiya", "one"},
            {"api/news/{operator}", "news", "list"},
            {"api/news/byId/{id}", "news", "one"},
            {"api/contact/{operator}", "contact", "array"},
            {"api/contact/byid/{id}", "contact", "one"},
            {"api/ussd/{operator}", "ussd", "list"},
            {"api/ussd/byId/{id}", "ussd", "one"},
            {"api/network/{category}", "network", "list"},
            {"api/network/byId/{id}", "network", "one"},
            {"api/operators/byId/{id}", "operator", "one"},
            {"api/networkCategory/{operator}", "networkCategory", "list"},
            {"api/networkCategory/byId/{id}", "networkCategory", "one"},
            {"api/daqiqaCategory/{operator}", "daqiqaCategory", "list"},
            {"api/daqiqaCategory/byId/{id}", "daqiqaCategory", "one"},
            {"api/daqiqa/{category}", "daqiqa", "list"},
            {"api/daqiqa/byId/{id}", "daqiqa", "one"},
            {"api/smsCategory/{operator}", "smsCategory", "list"},
            {"api/smsCategory/byId/{id}", "smsCategory", "one"},
            {"api/sms/{category}", "sms", "list"},
            {"api/sms/byId/{id}", "sms", "one"},
            {"api/faq", "faq", "list"},
            {"api/faq/byId/{id}", "faq", "one"},
    };

    private static final Gson GSON = new Gson();

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/data.json"));
        System.out.println("http://localhost:" + server.getAddress().getPort() + "/");
    }

    /** Port 0 takes any free port; read it from getAddress().getPort(). */
    public static HttpServer start(int port, Path dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, dataFile));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Path dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = GSON.fromJson(reader, JsonObject.class);
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(1);

        if (method.equals("POST") && path.equals("api/user/login")) {
            JsonObject user = body(exchange);
            for (JsonElement u : data.getAsJsonArray("users")) {
                if (u.getAsJsonObject().get("username").equals(user.get("username"))
                        && u.getAsJsonObject().get("password").equals(user.get("password"))) {
                    JsonObject token = new JsonObject();
                    token.addProperty("token", UUID.randomUUID().toString());
                    tokens.add(token.get("token").getAsString());
                    send(exchange, 200, token);
                    return;
                }
            }
            send(exchange, 401, null);
            return;
        }
        // The token is the raw header value; an unknown or missing one gets 401 with no body
        if (!tokens.contains(exchange.getRequestHeaders().getFirst("Authorization"))) {
            send(exchange, 401, null);
            return;
        }
        if (method.equals("POST") && path.equals("api/token")) {
            JsonObject token = body(exchange);
            firebaseTokens.add(token.get("token").getAsString());
            send(exchange, 200, token);
            return;
        }
        if (!method.equals("GET")) {
            send(exchange, 404, null);
            return;
        }
        if (path.equals("api/notification/dbVersion")) {
            int version = data.get("version").getAsInt();
            for (JsonElement c : data.getAsJsonArray("changes")) {
                version = Math.max(version, c.getAsJsonObject().get("version").getAsInt());
            }
            JsonObject row = new JsonObject();
            row.addProperty("id", 1);
            row.addProperty("version", version);
            JsonArray array = new JsonArray();
            array.add(row);
            send(exchange, 200, array);
            return;
        }
        if (path.matches("api/notification/\\d+")) {
            int since = Integer.parseInt(path.substring("api/notification/".length()));
            JsonArray list = new JsonArray();
            for (JsonElement c : data.getAsJsonArray("changes")) {
                if (c.getAsJsonObject().get("version").getAsInt() > since) {
                    JsonObject change = c.getAsJsonObject().deepCopy();
                    change.remove("version");
                    list.add(change);
                }
            }
            send(exchange, 200, wrap(list));
            return;
        }

        String[] segments = path.split("/");
        for (String[] route : ROUTES) {
            String[] pattern = route[0].split("/");
            if (pattern.length != segments.length) continue;
            Map<String, String> filter = new HashMap<>();
            boolean matches = true;
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].startsWith("{")) {
                    filter.put(pattern[i].substring(1, pattern[i].length() - 1), segments[i]);
                } else if (!pattern[i].equals(segments[i])) {
                    matches = false;
                }
            }
            if (!matches) continue;

            JsonArray rows = new JsonArray();
            for (JsonElement row : data.getAsJsonArray(route[1])) {
                boolean keep = true;
                for (Map.Entry<String, String> f : filter.entrySet()) {
                    keep &= f.getValue().equals(row.getAsJsonObject().get(f.getKey()).getAsString());
                }
                if (keep) rows.add(row);
            }
            if (route[2].equals("one")) {
                send(exchange, rows.size() > 0 ? 200 : 404, rows.size() > 0 ? rows.get(0) : null);
            } else {
                send(exchange, 200, route[2].equals("array") ? rows : wrap(rows));
            }
            return;
        }
        send(exchange, 404, null);
    }

    private static JsonObject body(HttpExchange exchange) {
        return GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
    }

    private static JsonObject wrap(JsonArray list) {
        JsonObject wrapper = new JsonObject();
        wrapper.add("list", list);
        return wrapper;
    }

    /** A null body sends the status with no body at all. */
    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }
}
