package com.elbebex.daemon.doubleprocess;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Starts the persistent service when the application attaches, so the keep-alive pair runs from
 * the first moment of the process. A null config means the defaults.
 */
public class DefaultDaemonHelper implements DaemonHelper {
    private final DaemonConfig config;

    public DefaultDaemonHelper(DaemonConfig config) {
        this.config = config;
    }

    @Override
    public void attach(Context base) {
        Intent intent = new Intent(base, PersistentService.class);
        try {
            base.startService(intent);
        } catch (Exception e) {
            Log.w("kanormal", "persistent service not started", e);
        }
    }
}
