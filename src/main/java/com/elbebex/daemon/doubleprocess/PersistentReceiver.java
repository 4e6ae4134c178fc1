package com.elbebex.daemon.doubleprocess;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.Logger;

public class PersistentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logMessage("kanormal", "onReceive");
    }
}
