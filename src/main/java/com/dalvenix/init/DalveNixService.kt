package com.dalvenix.init

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.igexin.sdk.GTServiceManager

class DalveNixService : Service() {

    /**
     * The push service manager is started on bind as well, yet no binder is returned.
     */
    override fun onBind(intent: Intent?): IBinder? {
        GTServiceManager.getInstance().onServiceCreate(this, intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        GTServiceManager.getInstance().onServiceCreate(this, intent)
        // The system will not recreate this service after killing it.
        return START_NOT_STICKY
    }
}
