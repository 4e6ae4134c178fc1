// The Wi-Fi paths of the business API stand-in (stubs/backend): networks nearby and in a map area, scan
// records, Wi-Fi reports, applications to take a share back, a network's share QR text, and the password service (query, save, upload,
// report) that the stand-in of the native password library calls. Networks and their shared passwords start from data/hotspots.json.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class WifiRoutes {
    /** A shared password of a network and how connections with it went. */
    static final class Password {
        final String id;
        final String ssid;
        final String bssid;
        final String password;
        int successes;
        int failures;

        Password(String id, String ssid, String bssid, String password) {
            this.id = id;
            this.ssid = ssid;
            this.bssid = bssid;
            this.password = password;
        }
    }

    private final List<JsonObject> hotspots = new ArrayList<>();
    private final List<Password> passwords = new ArrayList<>();
    private final List<JsonObject> tipOffs = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> cancelApplications = new ArrayList<>();
    private final Map<String, Deque<Long>> queries = new HashMap<>();
    private final int queryLimitPerMinute;
    private final double nearbyRadiusMeters;
    private int nextPasswordId = 1;

    WifiRoutes(BackendServer server) {
        JsonObject data = server.readData("hotspots.json").getAsJsonObject();
        queryLimitPerMinute = Json.getInt(data, "queryLimitPerMinute", 20);
        nearbyRadiusMeters = Json.getInt(data, "nearbyRadiusMeters", 2000);
        for (JsonElement e : Json.getArray(data, "hotspots")) {
            JsonObject spot = e.getAsJsonObject();
            hotspots.add(spot);
            for (JsonElement p : Json.getArray(spot, "passwords")) {
                Password password = newPassword(Json.getString(spot, "ssid", ""), Json.getString(spot, "bssid", null), p.getAsString());
                password.successes = 1;
            }
        }
    }

    void register(Map<String, Function<BackendServer.Call, BackendServer.Reply>> routes) {
        routes.put("wifi/nearby", this::nearby);
        routes.put("wifi/bounds", this::bounds);
        routes.put("wifi/scanRecord", this::scanRecord);
        routes.put("wifi/tipOff", this::tipOff);
        routes.put("wifi/password/query", this::queryPasswords);
        routes.put("wifi/password/save", this::savePassword);
        routes.put("wifi/password/upload", this::uploadPassword);
        routes.put("wifi/report", this::report);
        routes.put("wifi/share/cancel", this::cancelShare);
        routes.put("wifi/share/qr", this::shareQr);
    }

    /**
     * {"1": ID card number, "2": Wi-Fi name, "3": password}: the owner takes a shared password back. The
     * application is kept; the shares of that network with that password are withdrawn, and it fails when
     * there are none (or no ID card number).
     */
    private BackendServer.Reply cancelShare(BackendServer.Call call) {
        String idCard = Json.getString(call.body, "1", "");
        String ssid = Json.getString(call.body, "2", "");
        String password = Json.getString(call.body, "3", "");
        cancelApplications.add(call.body);
        if (idCard.isEmpty() || !passwords.removeIf(p -> p.ssid.equals(ssid) && p.password.equals(password))) {
            return BackendServer.fail("no share of this password for " + ssid);
        }
        return BackendServer.ok(null);
    }

    /**
     * {"ssid"}: the text of the network's Wi-Fi QR code (WIFI:S:name;T:WPA;P:password;;, with \ before \ ; , :
     * and "), which names no BSSID, with the password shared under that name that worked best; it fails when the
     * server holds none.
     */
    private BackendServer.Reply shareQr(BackendServer.Call call) {
        String ssid = Json.findString(call.body, "ssid", "SSID");
        Password best = null;
        for (Password p : passwords) {
            if (p.ssid.equals(ssid) && p.failures <= p.successes
                    && (best == null || p.successes - p.failures > best.successes - best.failures)) best = p;
        }
        if (best == null) {
            return BackendServer.fail("no password shared for " + ssid);
        }
        return BackendServer.ok(new JsonPrimitive("WIFI:S:" + qrEscape(ssid) + ";T:WPA;P:" + qrEscape(best.password) + ";;"));
    }

    private static String qrEscape(String text) {
        return text.replaceAll("([\\\\;,:\"])", "\\\\$1");
    }

    /** A location anywhere in the body: the known networks within the radius, nearest first. */
    private BackendServer.Reply nearby(BackendServer.Call call) {
        List<double[]> points = Json.points(call.body);
        if (points.isEmpty()) {
            return BackendServer.fail("no location");
        }
        double[] here = points.get(0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject spot : hotspots) {
            if (distance(here, location(spot)) <= nearbyRadiusMeters) found.add(spot);
        }
        found.sort((a, b) -> Double.compare(distance(here, location(a)), distance(here, location(b))));
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject spot : found) {
            items.add(Json.object(
                    "1", Json.getString(spot, "ssid", ""),
                    "2", Json.getString(spot, "bssid", ""),
                    "3", Json.getString(spot, "capabilities", null),
                    "4", Json.getString(spot, "level", null)));
        }
        return BackendServer.ok(Json.object("1", Json.array(items)));
    }

    /** Two corners anywhere in the body (north-east, south-west): the known networks inside. */
    private BackendServer.Reply bounds(BackendServer.Call call) {
        List<double[]> points = Json.points(call.body);
        if (points.size() < 2) {
            return BackendServer.fail("two corners needed");
        }
        double[] a = points.get(0);
        double[] b = points.get(1);
        List<JsonElement> items = new ArrayList<>();
        for (JsonObject spot : hotspots) {
            double[] at = location(spot);
            if (at[0] >= Math.min(a[0], b[0]) && at[0] <= Math.max(a[0], b[0])
                    && at[1] >= Math.min(a[1], b[1]) && at[1] <= Math.max(a[1], b[1])) {
                items.add(Json.object(
                        "1", Json.getString(spot, "ssid", ""),
                        "2", "",
                        "6", Json.object("1", at[0], "2", at[1], "3", Json.getInt(spot, "score", 0) / 100f)));
            }
        }
        return BackendServer.ok(Json.object("1", Json.array(items)));
    }

    /**
     * {"1": [{"1": key, "2": bssid, "3": capabilities}]} (also inside "params"): for each scanned network the
     * server knows (by BSSID, else by SSID as key), {"1": key, "2": score, "3": info}.
     */
    private BackendServer.Reply scanRecord(BackendServer.Call call) {
        List<JsonElement> records = new ArrayList<>();
        JsonObject params = call.body.has("1") ? call.body : Json.getObject(call.body, "params");
        for (JsonElement e : Json.getArray(params, "1")) {
            if (!e.isJsonObject()) continue;
            JsonObject item = e.getAsJsonObject();
            String key = Json.getString(item, "1", "");
            JsonObject spot = find(key, Json.getString(item, "2", ""));
            if (spot != null) {
                records.add(Json.object("1", key, "2", Json.getInt(spot, "score", 0), "3", Json.getString(spot, "info", "")));
            }
        }
        return BackendServer.ok(Json.object("1", Json.array(records)));
    }

    /** {"1", "2", "7"}: stores the Wi-Fi report; at least "1" or "2" must be given. */
    private BackendServer.Reply tipOff(BackendServer.Call call) {
        String first = Json.getString(call.body, "1", "");
        String second = Json.getString(call.body, "2", "");
        if (first.isEmpty() && second.isEmpty()) {
            return BackendServer.fail("empty report");
        }
        tipOffs.add(Json.object("1", first, "2", second, "7", Json.getString(call.body, "7", null)));
        return BackendServer.ok(Json.object("count", tipOffs.size()));
    }

    /**
     * {"wifi": the network, "device", "environment"}: the passwords shared for the network, those that worked
     * most first and none that failed more often than it worked, as {"first": JSON array of passwords,
     * "second": JSON array of their record ids}. More queries for one network and device than the limit per
     * minute answer ACTION_THRESHOLD.
     */
    private BackendServer.Reply queryPasswords(BackendServer.Call call) {
        String ssid = Json.findString(call.body.get("wifi"), "ssid", "SSID");
        String bssid = Json.findString(call.body.get("wifi"), "bssid", "BSSID");
        if (ssid == null || ssid.isEmpty()) {
            return BackendServer.fail("no ssid");
        }
        String who = ssid + "|" + Json.getString(call.body, "device", "");
        Deque<Long> times = queries.computeIfAbsent(who, k -> new ArrayDeque<>());
        long now = System.currentTimeMillis();
        while (!times.isEmpty() && now - times.peekFirst() > 60_000L) times.pollFirst();
        if (times.size() >= queryLimitPerMinute) {
            return BackendServer.tooMany("too many queries");
        }
        times.addLast(now);
        List<Password> matching = new ArrayList<>();
        for (Password p : passwords) {
            if (sameNetwork(p, ssid, bssid) && p.failures <= p.successes) matching.add(p);
        }
        matching.sort((a, b) -> Integer.compare(b.successes - b.failures, a.successes - a.failures));
        JsonArray first = new JsonArray();
        JsonArray second = new JsonArray();
        for (Password p : matching) {
            first.add(p.password);
            second.add(p.id);
        }
        return BackendServer.ok(Json.object("first", first.toString(), "second", second.toString()));
    }

    /**
     * {"session": the network, "password", "record": record id, "secured", "online"}: counts a connection
     * with that password as working (online) or not; a record the server does not hold is added.
     */
    private BackendServer.Reply savePassword(BackendServer.Call call) {
        String ssid = Json.findString(call.body.get("session"), "ssid", "SSID");
        String bssid = Json.findString(call.body.get("session"), "bssid", "BSSID");
        String password = Json.getString(call.body, "password", "");
        String record = Json.getString(call.body, "record", "");
        if (ssid == null || ssid.isEmpty() || record.isEmpty()) {
            return BackendServer.fail("no network or record");
        }
        Password found = null;
        for (Password p : passwords) {
            if (p.id.equals(record) && sameNetwork(p, ssid, bssid)) found = p;
        }
        if (found == null) {
            if (!Json.getBool(call.body, "secured", true)) {
                return BackendServer.ok(Json.object("saved", false));
            }
            found = newPassword(ssid, bssid, password);
        }
        if (Json.getBool(call.body, "online", false)) found.successes++;
        else found.failures++;
        return BackendServer.ok(Json.object("saved", true, "record", found.id));
    }

    /**
     * {"session": the network, "device", "environment", "password", "sameAsLast"}: shares a password for the
     * network; a password it already holds counts once more as working.
     */
    private BackendServer.Reply uploadPassword(BackendServer.Call call) {
        String ssid = Json.findString(call.body.get("session"), "ssid", "SSID");
        String bssid = Json.findString(call.body.get("session"), "bssid", "BSSID");
        String password = Json.getString(call.body, "password", "");
        if (ssid == null || ssid.isEmpty() || password.isEmpty()) {
            return BackendServer.fail("no network or password");
        }
        for (Password p : passwords) {
            if (sameNetwork(p, ssid, bssid) && p.password.equals(password)) {
                p.successes++;
                return BackendServer.ok(Json.object("record", p.id));
            }
        }
        Password added = newPassword(ssid, bssid, password);
        added.successes = 1;
        return BackendServer.ok(Json.object("record", added.id));
    }

    /** {"wifi": the network, "device", "downloadUrl", "csInfo"}: stores the report. */
    private BackendServer.Reply report(BackendServer.Call call) {
        String ssid = Json.findString(call.body.get("wifi"), "ssid", "SSID");
        if (ssid == null || ssid.isEmpty()) {
            return BackendServer.fail("no ssid");
        }
        reports.add(Json.object(
                "ssid", ssid,
                "bssid", Json.findString(call.body.get("wifi"), "bssid", "BSSID"),
                "downloadUrl", Json.getString(call.body, "downloadUrl", ""),
                "csInfo", Json.getString(call.body, "csInfo", "")));
        return BackendServer.ok(Json.object("count", reports.size()));
    }

    private Password newPassword(String ssid, String bssid, String password) {
        Password p = new Password("pw" + nextPasswordId++, ssid, bssid, password);
        passwords.add(p);
        return p;
    }

    /** Same SSID, and the same BSSID where both are known. */
    private static boolean sameNetwork(Password p, String ssid, String bssid) {
        if (!p.ssid.equals(ssid)) return false;
        return p.bssid == null || p.bssid.isEmpty() || bssid == null || bssid.isEmpty() || p.bssid.equalsIgnoreCase(bssid);
    }

    private JsonObject find(String key, String bssid) {
        for (JsonObject spot : hotspots) {
            if (!bssid.isEmpty() && bssid.equalsIgnoreCase(Json.getString(spot, "bssid", ""))) return spot;
        }
        for (JsonObject spot : hotspots) {
            if (!key.isEmpty() && key.equals(Json.getString(spot, "ssid", ""))) return spot;
        }
        return null;
    }

    private static double[] location(JsonObject spot) {
        return new double[]{
                spot.has("latitude") ? spot.get("latitude").getAsDouble() : 0,
                spot.has("longitude") ? spot.get("longitude").getAsDouble() : 0};
    }

    /** Metres between two points (haversine). */
    private static double distance(double[] a, double[] b) {
        double r = 6_371_000;
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLon = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(h));
    }

    List<JsonObject> tipOffs() {
        return tipOffs;
    }

    List<JsonObject> reports() {
        return reports;
    }

    List<Password> passwords() {
        return passwords;
    }
}
