package com.elbebex.daemon.doubleprocess;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import unnamed.KeepAliveStarter;
import unnamed.Logger;

public class PersistentService extends Service {
    public RemoteConnection connection = new RemoteConnection();

    public class RemoteConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.logMessage("kanormal", "onServiceDisconnected");
            PersistentService.rebind(PersistentService.this);
        }
    }

    public static void rebind(PersistentService t) {
        t.bindRemote();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.logMessage("kanormal", "onCreate");
        init();
    }

    public final void init() {
        bindRemote();
    }

    public final void bindRemote() {
        Logger.log("kaproc", "KADC.result-dprocess:" + KeepAliveStarter.start(this, "dprocess", true, false));

        Intent intent = new Intent("dalvenix.intent.action.KASERVICE");
        intent.setPackage(this.getPackageName());
        intent.putExtra("source", "dprocess");
        try {
            bindService(intent, connection, Context.BIND_IMPORTANT);
        } catch (Exception e) {
            Logger.logError("kanormal", e);
        }
    }

    @Override
    public void onDestroy() {
        try {
            unbindService(connection);
        } catch (Exception e) {
        }
        super.onDestroy();
    }
}
