package com.elbebex.daemon.farmore;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.elbebex.daemon.farmore.utils.ComponentReceiver;
import com.elbebex.daemon.farmore.utils.ListenerReceiver;

import unnamed.Assist1Listener;
import unnamed.AssistBinder;

public class Assist1Service extends Service {
    public Binder binder = new AssistBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentReceiver.register(this, getPackageName(), Assist1Service.class.getName());
        ListenerReceiver.register(this, new Assist1Listener(this));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
