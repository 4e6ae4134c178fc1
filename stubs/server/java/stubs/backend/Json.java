// Small JSON helpers of the business API stand-in (stubs/backend): reading request fields that may be
// missing or of another JSON type, and building replies.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    static int getInt(JsonObject obj, String key, int fallback) {
        JsonElement e = obj == null ? null : obj.get(key);
        if (e == null || !e.isJsonPrimitive()) return fallback;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    static long getLong(JsonObject obj, String key, long fallback) {
        JsonElement e = obj == null ? null : obj.get(key);
        if (e == null || !e.isJsonPrimitive()) return fallback;
        try {
            return e.getAsLong();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    static boolean getBool(JsonObject obj, String key, boolean fallback) {
        JsonElement e = obj == null ? null : obj.get(key);
        if (e == null || !e.isJsonPrimitive()) return fallback;
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : Boolean.parseBoolean(e.getAsString());
    }

    static String getString(JsonObject obj, String key, String fallback) {
        JsonElement e = obj == null ? null : obj.get(key);
        if (e == null || e.isJsonNull()) return fallback;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static JsonObject getObject(JsonObject obj, String key) {
        JsonElement e = obj == null ? null : obj.get(key);
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            e = parse(e.getAsString());
        }
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static JsonArray getArray(JsonObject obj, String key) {
        JsonElement e = obj == null ? null : obj.get(key);
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            e = parse(e.getAsString());
        }
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static List<Integer> intList(JsonArray array) {
        List<Integer> out = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.isJsonPrimitive()) {
                try {
                    out.add(e.getAsInt());
                } catch (RuntimeException ignored) {
                    // not a number: left out
                }
            }
        }
        return out;
    }

    /** Text as JSON; null when it is not JSON. */
    static JsonElement parse(String text) {
        if (text == null) return null;
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static JsonObject object(Object... keyValues) {
        JsonObject out = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            if (value == null) continue;
            if (value instanceof JsonElement) out.add(key, (JsonElement) value);
            else if (value instanceof Number) out.addProperty(key, (Number) value);
            else if (value instanceof Boolean) out.addProperty(key, (Boolean) value);
            else out.addProperty(key, value.toString());
        }
        return out;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) out.add(e);
        return out;
    }

    /** The first value found under one of names, searching obj and the objects and arrays inside it. */
    static JsonElement find(JsonElement element, String... names) {
        if (element == null) return null;
        if (element.isJsonObject()) {
            JsonObject obj = element.getAsJsonObject();
            for (String name : names) {
                JsonElement e = obj.get(name);
                if (e != null && !e.isJsonNull()) return e;
            }
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
                JsonElement e = find(entry.getValue(), names);
                if (e != null) return e;
            }
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                JsonElement e = find(item, names);
                if (e != null) return e;
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            String text = element.getAsString().trim();
            if (text.startsWith("{") || text.startsWith("[")) return find(parse(text), names);
        }
        return null;
    }

    static String findString(JsonElement element, String... names) {
        JsonElement e = find(element, names);
        return e == null ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /**
     * The points (latitude, longitude) in element, in the order they are met: objects with
     * latitude/longitude, lat/lng or lat/lon numbers, or numbers under the keys "1" and "2".
     */
    static List<double[]> points(JsonElement element) {
        List<double[]> out = new ArrayList<>();
        collectPoints(element, out);
        return out;
    }

    private static void collectPoints(JsonElement element, List<double[]> out) {
        if (element == null) return;
        if (element.isJsonObject()) {
            JsonObject obj = element.getAsJsonObject();
            String[][] pairs = {{"latitude", "longitude"}, {"lat", "lng"}, {"lat", "lon"}, {"1", "2"}};
            for (String[] pair : pairs) {
                JsonElement la = obj.get(pair[0]);
                JsonElement lo = obj.get(pair[1]);
                if (la != null && lo != null && la.isJsonPrimitive() && lo.isJsonPrimitive()) {
                    try {
                        out.add(new double[]{la.getAsDouble(), lo.getAsDouble()});
                        return;
                    } catch (RuntimeException ignored) {
                        // not numbers: look further
                    }
                }
            }
            for (Map.Entry<String, JsonElement> entry : obj.entrySet()) collectPoints(entry.getValue(), out);
        } else if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) collectPoints(item, out);
        }
    }
}
