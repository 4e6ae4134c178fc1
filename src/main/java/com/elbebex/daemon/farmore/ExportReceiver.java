package com.elbebex.daemon.farmore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.elbebex.daemon.farmore.utils.StatReceiver;

import java.util.HashMap;

import unnamed.ServiceLauncher;

public class ExportReceiver extends BroadcastReceiver {
    public void onReceive(final Context context, Intent intent) {
        HashMap resultKV = new HashMap();
        resultKV.put("type", "file_lock_start");
        StatReceiver.report(context, resultKV);
        Log.i("kaproc", "ExportReceiver:onReceive" + intent.getAction());
        ServiceLauncher.start(context.getApplicationContext(), DaemonService.class);
    }
}
