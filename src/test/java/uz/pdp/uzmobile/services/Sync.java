package uz.pdp.uzmobile.services;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import uz.pdp.uzmobile.api.ApiClient;

/** What the sync tests share: editing the stand-in's data file, a push, and waiting for the network. */
public final class Sync {

    /** Reads the data file, lets the test change it, and writes it back. */
    public static void edit(Path data, Consumer<JsonObject> edit) throws IOException {
        JsonObject json = new Gson().fromJson(new String(Files.readAllBytes(data), StandardCharsets.UTF_8), JsonObject.class);
        edit.accept(json);
        Files.write(data, json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Appends changes, each "type table id", as versions 5, 6, ... after the file's last one (4). The
     * id goes in as text, which the app reads as a number; one that is no number spoils the list.
     */
    static void addChanges(JsonObject json, String... changes) {
        JsonArray log = json.getAsJsonArray("changes");
        for (String text : changes) {
            String[] c = text.split(" ");
            JsonObject change = new JsonObject();
            change.addProperty("version", log.get(log.size() - 1).getAsJsonObject().get("version").getAsInt() + 1);
            change.addProperty("type", c[0]);
            change.addProperty("tableName", c[1]);
            change.addProperty("tableId", c[2]);
            log.add(change);
        }
    }

    /** Adds news row id, a copy of row 3 (operator 1), to the file; the download has not seen it. */
    static void addNews(JsonObject json, int id) {
        JsonObject news = row(json, "news", 3).deepCopy();
        news.addProperty("id", id);
        json.getAsJsonArray("news").add(news);
    }

    static JsonObject row(JsonObject json, String table, int id) {
        for (JsonElement row : json.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get("id").getAsInt() == id) return row.getAsJsonObject();
        }
        throw new AssertionError(table + " " + id);
    }

    /** A push as Firebase delivers it; its payload plays no part. */
    static void push() {
        Robolectric.setupService(NotificationService.class)
                .onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").addData("k", "v").build());
    }

    /** True once no request of the app's API client is queued or running. */
    static boolean quiet() {
        Dispatcher calls = ((OkHttpClient) ApiClient.getRetrofitInstance().callFactory()).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount() == 0;
    }
}
