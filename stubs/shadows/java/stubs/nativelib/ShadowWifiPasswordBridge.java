// Stand-in for the native library behind com.dalvenix.link.foundation.native_.C739adca3f5599ae68b11e336f6a8f9ff
// (the Wi-Fi password service that unnamed.WifiNativeBridge wraps; the library is not in the tree). Under
// Robolectric each call goes as plain JSON over HTTP to the business API stand-in (stubs/server) at the
// setting backend.url: queryPasswords to wifi/password/query, savePassword to wifi/password/save,
// uploadPassword to wifi/password/upload, reportWifi to wifi/report. The JSON text arguments are sent as
// JSON. Without a reachable server a query fails and the other calls report false.
package stubs.nativelib;

import com.google.gson.JsonObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.dalvenix.link.foundation.native_.C739adca3f5599ae68b11e336f6a8f9ff")
public class ShadowWifiPasswordBridge {
    static final String CODE_PAYLOAD = "com.dalvenix.link.foundation.native_.CodePayload";

    /** queryPasswords(wifiId, device, environment): CodePayload of the code and {"first", "second"} as text. */
    @Implementation
    protected Object F2812dd6a0229e76554602354bcca0f5b(String wifiId, String device, String environment) {
        JsonObject body = new JsonObject();
        body.add("wifi", BackendClient.jsonOrString(wifiId));
        body.add("device", BackendClient.jsonOrString(device));
        body.add("environment", BackendClient.jsonOrString(environment));
        BackendClient.Reply reply = BackendClient.post("wifi/password/query", body.toString(), null);
        int code = reply == null ? BackendClient.FAILED : reply.code;
        String data = reply == null ? "" : reply.data;
        try {
            Class<?> type = Class.forName(CODE_PAYLOAD, true, ShadowWifiPasswordBridge.class.getClassLoader());
            return type.getConstructor(int.class, Object.class).newInstance(code, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("CodePayload cannot be built", e);
        }
    }

    /** reportWifi(wifiId, device, downloadUrl, csInfo): true when the server stored the report. */
    @Implementation
    protected boolean F813280439c38c744555e2747f1a040bb(String wifiId, String device, String downloadUrl, String csInfo) {
        JsonObject body = new JsonObject();
        body.add("wifi", BackendClient.jsonOrString(wifiId));
        body.add("device", BackendClient.jsonOrString(device));
        body.addProperty("downloadUrl", downloadUrl);
        body.addProperty("csInfo", csInfo);
        return succeeded(BackendClient.post("wifi/report", body.toString(), null));
    }

    /** uploadPassword(session, device, environment, password, sameAsLast): true when the server took it. */
    @Implementation
    protected boolean F8249c6d20c598c0e1a8dc4d5af72f29a(
            String session, String device, String environment, String password, boolean sameAsLast) {
        JsonObject body = new JsonObject();
        body.add("session", BackendClient.jsonOrString(session));
        body.add("device", BackendClient.jsonOrString(device));
        body.add("environment", BackendClient.jsonOrString(environment));
        body.addProperty("password", password);
        body.addProperty("sameAsLast", sameAsLast);
        return succeeded(BackendClient.post("wifi/password/upload", body.toString(), null));
    }

    /**
     * savePassword(session, password, record, secured, online): the server password pair (the password and its
     * record id) that a connection was made with, whether the network has a key, whether it went online.
     */
    @Implementation
    protected void F09eb1b265724a1b1f1a754222635f0e5(
            String session, String password, String record, boolean secured, boolean online) {
        JsonObject body = new JsonObject();
        body.add("session", BackendClient.jsonOrString(session));
        body.addProperty("password", password);
        body.addProperty("record", record);
        body.addProperty("secured", secured);
        body.addProperty("online", online);
        BackendClient.post("wifi/password/save", body.toString(), null);
    }

    private static boolean succeeded(BackendClient.Reply reply) {
        return reply != null && reply.code == 0;
    }
}
