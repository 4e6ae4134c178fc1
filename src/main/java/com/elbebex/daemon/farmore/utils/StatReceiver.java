package com.elbebex.daemon.farmore.utils;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Writes daemon statistics, given as key-value pairs, to the log.
 */
public final class StatReceiver {
    private StatReceiver() {
    }

    public static void report(Context context, Map values) {
        Log.i("kaproc", "stat " + context.getPackageName() + " " + values);
    }
}
