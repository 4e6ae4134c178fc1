package com.dalvenix;

import java.io.IOException;
import java.io.UncheckedIOException;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Points the connectivity probes at their stand-in before the app of each test starts: the app builds its probe
 * list once, when it starts, so no test or run ever reaches the real probe hosts.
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
