package com.dalvenix.katool.core

import android.app.Service
import android.content.Intent
import android.os.IBinder
import unnamed.currentApp

abstract class AbsKaService : Service() {
    override fun onCreate() {
        super.onCreate()
        // Stops at once when keep-alive is not allowed, and then never starts the persistent
        // service.
        if (!currentApp().canKeepAlive()) {
            stopSelf()
            return
        }
        val intent = Intent("dalvenix.intent.action.PERSISTENT_SERVICE")
        intent.setPackage(packageName)
        // Any failure to start it is swallowed, so onCreate always completes.
        try {
            startService(intent)
        } catch (e: Exception) {
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The base handler is skipped when keep-alive is not allowed; both paths are non-sticky.
        if (!currentApp().canKeepAlive()) {
            return START_NOT_STICKY
        }
        super.onStartCommand(intent, flags, startId)
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

}
