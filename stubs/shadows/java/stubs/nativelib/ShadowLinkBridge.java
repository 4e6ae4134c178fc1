// Stand-in for the native library behind com.dalvenix.link.foundation.native_.Cae94be3cd532ce4a025884819eb08c98
// (the link bridge that WifiBridgeWrapper starts with the application). The library is not in the tree; under
// Robolectric this shadow takes its place, doing only what the callers show: start enables the bridge, stop
// disables it, isEnabled reports it, setChannel takes the log level and keeps nothing (nothing reads it back).
package stubs.nativelib;

import android.app.Application;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.dalvenix.link.foundation.native_.Cae94be3cd532ce4a025884819eb08c98")
public class ShadowLinkBridge {
    private boolean enabled;

    /** start(application) */
    @Implementation
    protected void Ff7b22688fe9a1d9ac655fd23cc06649f(Application app) {
        enabled = app != null;
    }

    /** stop() */
    @Implementation
    protected void F38c150e6c2fbc5cc7fe1a84d9a436405() {
        enabled = false;
    }

    /** isEnabled() */
    @Implementation
    protected boolean Fc11f10387e6feab71b1b0671c29f24c1() {
        return enabled;
    }

    /** setChannel(level) */
    @Implementation
    protected void F92b13ef6f913a43e3d8449bdac299584(short value) {}
}
