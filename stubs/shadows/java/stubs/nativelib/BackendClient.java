// Plain JSON over HTTP to the business API stand-in (stubs/server), for the stand-ins of the native request
// libraries. The server's address is the setting backend.url (a Java system property, e.g.
// http://127.0.0.1:PORT); without it nothing is sent. This is a protocol between two stand-ins: bodies
// travel as plain JSON, where the real library would encrypt them.
package stubs.nativelib;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class BackendClient {
    static final int FAILED = -1;

    /** A reply of the server: {"code", "message", "data"} with data as JSON text ("" for none). */
    static final class Reply {
        final int code;
        final String message;
        final String data;

        Reply(int code, String message, String data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private BackendClient() {
    }

    /** The base address of the setting backend.url, without a trailing slash; null when not set. */
    static String baseUrl() {
        String base = System.getProperty("backend.url");
        if (base == null || base.trim().isEmpty()) {
            return null;
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }

    /**
     * POSTs body to path with the given headers; null when no server is set or it cannot be reached.
     */
    static Reply post(String path, String body, Map<String, String> headers) {
        String base = baseUrl();
        if (base == null) {
            return null;
        }
        String p = path == null ? "" : path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(base + "/" + p).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15_000);
            connection.setReadTimeout(30_000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            if (headers != null) {
                for (Map.Entry<String, String> h : headers.entrySet()) {
                    connection.setRequestProperty(h.getKey(), h.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write((body == null || body.isEmpty() ? "{}" : body).getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : read(in);
            JsonElement json = parse(text);
            if (json == null || !json.isJsonObject()) {
                return new Reply(FAILED, "HTTP " + status, "");
            }
            JsonObject obj = json.getAsJsonObject();
            int code = status == 200 && obj.has("code") ? obj.get("code").getAsInt() : FAILED;
            String message = obj.has("message") && !obj.get("message").isJsonNull() ? obj.get("message").getAsString() : "";
            return new Reply(code, message, dataText(obj.get("data")));
        } catch (IOException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The data as the callers read it: a string as it is, other JSON as its text, none as "". */
    private static String dataText(JsonElement data) {
        if (data == null || data instanceof JsonNull) {
            return "";
        }
        if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) {
            return data.getAsString();
        }
        return data.toString();
    }

    /** A JSON text argument as JSON; text that is not JSON goes as a string. */
    static JsonElement jsonOrString(String text) {
        JsonElement json = parse(text);
        return json != null ? json : new com.google.gson.JsonPrimitive(text == null ? "" : text);
    }

    private static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            return JsonParser.parseString(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
