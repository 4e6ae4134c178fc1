package com.elbebex.daemon.farmore;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.KeepAliveStarter;
import unnamed.Logger;

/**
 * Started by the file-lock watchers when the other process of the pair has died; it starts the
 * keep-alive service again.
 */
public class DaemonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.log("kaproc", "KADC.result-dprocess2:" + KeepAliveStarter.start(this, "dprocess2", true, false));
        return Service.START_NOT_STICKY;
    }
}
