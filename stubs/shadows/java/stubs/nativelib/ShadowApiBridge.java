// Stand-in for the native library behind com.dalvenix.link.foundation.native_.Cf844a4c804cb8404e0b00daaebc093c8
// (the business API request of the app; the library is not in the tree). Under Robolectric this shadow sends
// the request as plain JSON over HTTP to the business API stand-in (stubs/server) at the setting backend.url
// and hands back its reply as the JsonResponse the callers read.
package stubs.nativelib;

import java.util.LinkedHashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.dalvenix.link.foundation.native_.Cf844a4c804cb8404e0b00daaebc093c8")
public class ShadowApiBridge {
    static final String JSON_RESPONSE = "com.dalvenix.link.foundation.native_.JsonResponse";

    /**
     * request(path, body, cryptoType, needLogin): the RequestSpec of the caller, its body already JSON. The
     * crypto type and the login flag travel as headers (X-Crypto-Type, X-Need-Login); the body is not
     * encrypted. Null when no server is set or it cannot be reached, else the reply's code, message and data.
     */
    @Implementation
    protected Object Fb5a1dfc07b188e189dbdfefe90199747(String path, String body, short cryptoType, boolean needLogin) {
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-Crypto-Type", String.valueOf(cryptoType));
        headers.put("X-Need-Login", String.valueOf(needLogin));
        BackendClient.Reply reply = BackendClient.post(path, body, headers);
        if (reply == null) {
            return null;
        }
        return jsonResponse(reply);
    }

    /** A JsonResponse of the app (the class the caller's class loader holds) with the reply's fields. */
    private Object jsonResponse(BackendClient.Reply reply) {
        try {
            Class<?> type = Class.forName(JSON_RESPONSE, true, ShadowApiBridge.class.getClassLoader());
            Object response = type.getDeclaredConstructor().newInstance();
            type.getMethod("setCode", int.class).invoke(response, reply.code);
            type.getMethod("setMessage", String.class).invoke(response, reply.message);
            type.getMethod("setData", String.class).invoke(response, reply.data);
            return response;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("JsonResponse cannot be built", e);
        }
    }
}
