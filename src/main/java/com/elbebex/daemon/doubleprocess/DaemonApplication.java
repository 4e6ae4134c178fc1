package com.elbebex.daemon.doubleprocess;

import android.app.Application;
import android.content.Context;

import com.elbebex.daemon.doubleprocess.DaemonConfig;
import com.elbebex.daemon.doubleprocess.DaemonHelper;
import com.elbebex.daemon.doubleprocess.DefaultDaemonHelper;

public abstract class DaemonApplication extends Application {
    public DaemonHelper helper;
    public boolean attached = false;

    public DaemonApplication() {
        // The returned config is not passed on to the helper.
        createConfig();
        this.helper = new DefaultDaemonHelper(null);
    }

    public abstract DaemonConfig createConfig();

    @Override
    public final void attachBaseContext(Context base) {
        if (attached) {
            return;
        }
        attached = true;

        super.attachBaseContext(base);
        helper.attach(base);
        onAttach(base);
    }

    public void onAttach(Context base) {
    }
}
