package com.elbebex.daemon.farmore.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registers an assist listener for the screen and unlock broadcasts, which still reach a running
 * process when it has no activity.
 */
public final class ListenerReceiver {
    private ListenerReceiver() {
    }

    public static void register(Context context, BroadcastReceiver listener) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(listener, filter);
    }
}
