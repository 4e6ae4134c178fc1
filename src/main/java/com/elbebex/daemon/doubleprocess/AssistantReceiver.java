package com.elbebex.daemon.doubleprocess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

/**
 * 辅助
 */
public class AssistantReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logMessage("kanormal", "onReceive");
    }
}
