// The app-wide paths of the business API stand-in (stubs/backend): update check and APK download, the ad
// configuration, remote configs, the push registration, the feedback form and the empty auxiliary request; also
// the data collector's report path, which keeps the events posted to it.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class AppRoutes {
    private final BackendServer server;
    /** The push registration: the config items sent last. */
    private JsonArray pushInfo = new JsonArray();
    /** The feedback forms received, oldest first. */
    private final List<JsonObject> feedbacks = new ArrayList<>();
    /** The events the data collector got, in order. */
    private final List<JsonObject> events = new ArrayList<>();

    AppRoutes(BackendServer server) {
        this.server = server;
    }

    void register(Map<String, Function<BackendServer.Call, BackendServer.Reply>> routes) {
        routes.put("app/upgrade", this::upgrade);
        routes.put("app/aux", call -> BackendServer.ok(new JsonObject()));
        routes.put("ad/apps_config", this::adConfig);
        routes.put("config/normal", this::normalConfig);
        routes.put("config/pull", this::pullConfig);
        routes.put("user/pushInfo", this::pushInfo);
        routes.put("user/feedback", this::feedback);
        routes.put("dc/fcompb.pgs", this::collect);
    }

    /**
     * {"1": {"1": versionName, "2": versionCode}, "2": channel, "3": variant}. Answers with the newest
     * version of data/app.json for the channel; the download address only when it is newer than the one sent.
     */
    private BackendServer.Reply upgrade(BackendServer.Call call) {
        JsonObject app = server.readData("app.json").getAsJsonObject();
        JsonObject installed = Json.getObject(call.body, "1");
        long code = Json.getLong(installed, "2", 0L);
        String channel = Json.getString(call.body, "2", "");
        JsonArray channels = Json.getArray(app, "channels");
        if (channels.size() > 0 && !channel.isEmpty() && !channels.contains(new com.google.gson.JsonPrimitive(channel))) {
            return BackendServer.fail("no release for channel " + channel);
        }
        JsonObject latest = Json.getObject(app, "latest");
        JsonObject data = Json.object(
                "latestVersion", latest,
                "minVersion", Json.getObject(app, "min"),
                "description", Json.getString(app, "description", ""));
        String apk = Json.getString(app, "apk", "");
        boolean newer = Json.getLong(latest, "2", 0L) > code;
        boolean present = !apk.isEmpty() && Files.isRegularFile(server.dataDir().resolve("download").resolve(apk));
        data.addProperty("downloadUrl", newer && present ? call.base + "/download/" + apk : "");
        return BackendServer.ok(data);
    }

    /**
     * The ad configuration of data/ad_config.json, as a JSON string under "content" (the name the app reads)
     * and under "1" (the one key of ParamBean that no field holds).
     */
    private BackendServer.Reply adConfig(BackendServer.Call call) {
        String config = server.readData("ad_config.json").toString();
        return BackendServer.ok(Json.object("1", config, "content", config));
    }

    /**
     * {"1": requestId, "2": scanType, "3": category, "4": type}: the config of data/remote_config.json
     * for that category and type, as a JSON string under "1".
     */
    private BackendServer.Reply normalConfig(BackendServer.Call call) {
        String category = Json.getString(call.body, "3", "");
        String type = Json.getString(call.body, "4", "");
        JsonObject configs = server.readData("remote_config.json").getAsJsonObject();
        JsonObject byType = Json.getObject(configs, category);
        JsonElement config = byType == null ? null : byType.get(type);
        if (config == null) {
            return BackendServer.fail("no config for " + category + "/" + type);
        }
        return BackendServer.ok(Json.object("1", config.toString()));
    }

    /**
     * {"1": the device's config items as a JSON array text, each {"1": type, "2": name, "3": enabled}}.
     * Answers with the items of data/configs.json that the device lacks or holds with another value.
     */
    private BackendServer.Reply pullConfig(BackendServer.Call call) {
        Map<String, Boolean> held = new HashMap<>();
        for (JsonElement e : Json.getArray(call.body, "1")) {
            if (e.isJsonObject()) {
                JsonObject item = e.getAsJsonObject();
                held.put(Json.getInt(item, "1", 0) + "/" + Json.getString(item, "2", ""), Json.getBool(item, "3", false));
            }
        }
        List<JsonElement> changed = new ArrayList<>();
        for (JsonElement e : Json.getArray(server.readData("configs.json").getAsJsonObject(), "items")) {
            JsonObject item = e.getAsJsonObject();
            Boolean mine = held.get(Json.getInt(item, "1", 0) + "/" + Json.getString(item, "2", ""));
            if (mine == null || mine != Json.getBool(item, "3", false)) {
                changed.add(item);
            }
        }
        return BackendServer.ok(Json.object("1", Json.array(changed)));
    }

    /** {"1": [config items]}: kept as the push registration; answers with how many items it holds. */
    private BackendServer.Reply pushInfo(BackendServer.Call call) {
        pushInfo = Json.getArray(call.body, "1");
        return BackendServer.ok(Json.object("count", pushInfo.size()));
    }

    /** {"events": [event, ...]}: keeps the events; answers how many it holds. */
    private BackendServer.Reply collect(BackendServer.Call call) {
        for (JsonElement e : Json.getArray(call.body, "events")) {
            if (e.isJsonObject()) events.add(e.getAsJsonObject());
        }
        return BackendServer.ok(Json.object("count", events.size()));
    }

    List<JsonObject> events() {
        return events;
    }

    JsonArray pushInfo() {
        return pushInfo;
    }

    /** {"content", "contact", "gender"}: stores the form; one without content or contact is refused. */
    private BackendServer.Reply feedback(BackendServer.Call call) {
        String content = Json.getString(call.body, "content", "");
        String contact = Json.getString(call.body, "contact", "");
        if (content.isEmpty() || contact.isEmpty()) {
            return BackendServer.fail("content and contact are needed");
        }
        feedbacks.add(Json.object("content", content, "contact", contact, "gender", Json.getString(call.body, "gender", "")));
        return BackendServer.ok(Json.object("count", feedbacks.size()));
    }

    List<JsonObject> feedbacks() {
        return feedbacks;
    }
}
