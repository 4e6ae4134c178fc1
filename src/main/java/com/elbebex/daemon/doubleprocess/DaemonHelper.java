package com.elbebex.daemon.doubleprocess;

import android.content.Context;

/**
 * Sets up the daemon when the application attaches its base context.
 */
public interface DaemonHelper {
    void attach(Context base);
}
