package com.dalvenix;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Points every setting at this machine before the app of each test (and of the start command) is created: the
 * connectivity probes and the ping hosts at the probes' stand-in (the app builds each list once), and the API, the
 * telemetry and the tool hosts at the backend stand-in, which it starts when no test has started one yet (what the
 * app reads at its creation, such as the crash DSN, is then never the code's own address).
 */
public final class ProbeSetting implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Backend.beforeEachApp();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
