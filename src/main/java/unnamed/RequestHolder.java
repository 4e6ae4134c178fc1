/*
 * Holds a session and a callback for a request, both null until set.
 */
package unnamed;

import io.sentry.Session;
import org.jetbrains.annotations.ApiStatus;

@ApiStatus.Internal
public final class RequestHolder {

    public Session session = null;

    public Callback callback = null;

    /**
     * Null arguments are ignored, so these setters never clear a value already held; only a direct
     * write to the public field can.
     */
    public void setCallback(Callback callback) {
        if (callback != null) {
            this.callback = callback;
        }
    }

    public void setSession(Session session) {
        if (session != null) {
            this.session = session;
        }
    }

    public Callback getCallback() {
        return callback;
    }

    public Session getSession() {
        return session;
    }
}
