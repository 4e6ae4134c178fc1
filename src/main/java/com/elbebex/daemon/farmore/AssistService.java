package com.elbebex.daemon.farmore;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.elbebex.daemon.farmore.utils.ComponentReceiver;
import com.elbebex.daemon.farmore.utils.ListenerReceiver;

import unnamed.AssistBinder;
import unnamed.AssistListener;

public class AssistService extends Service {
    public Binder binder = new AssistBinder();

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentReceiver.register(this, getPackageName(), AssistService.class.getName());
        ListenerReceiver.register(this, new AssistListener(this));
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
