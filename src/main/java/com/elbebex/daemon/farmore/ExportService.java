package com.elbebex.daemon.farmore;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.elbebex.daemon.farmore.utils.StatReceiver;

import java.util.HashMap;

import unnamed.ServiceLauncher;

public class ExportService extends Service {
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        HashMap resultKV = new HashMap();
        resultKV.put("type", "file_lock_start");
        StatReceiver.report(this, resultKV);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        ServiceLauncher.start(this, DaemonService.class);
        return super.onStartCommand(intent, flags, startId);
    }
}
