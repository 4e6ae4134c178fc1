package com.dalvenix;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Points the connectivity probes and the ping hosts at the probes' stand-in before the app of each test starts: the
 * app builds each list once, so no test or run ever reaches the real probe or ping hosts.
 */
public final class ProbeSetting implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Backend.probes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
