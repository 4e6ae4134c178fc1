package com.elbebex.daemon.farmore.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

/**
 * Keeps an assist component enabled, so the system can start it again after the process dies.
 */
public final class ComponentReceiver {
    private ComponentReceiver() {
    }

    public static void register(Context context, String packageName, String className) {
        try {
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(packageName, className),
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            Log.w("kaproc", "cannot enable " + className, e);
        }
    }
}
