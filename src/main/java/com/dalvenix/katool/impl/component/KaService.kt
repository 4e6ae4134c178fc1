package com.dalvenix.katool.impl.component

import android.content.Intent
import android.os.IBinder
import com.dalvenix.katool.core.AbsKaService
import unnamed.ComponentType
import unnamed.IKeepAlive
import unnamed.reportDailyEvent
import unnamed.reportSource

class KaService : AbsKaService() {
    companion object {
        const val fromExtra = "from"
        const val sourceExtra = "source"
        const val byAlarmExtra = "byAlarm"
        const val typeExtra = "type"
        const val subPkgExtra = "subPkg"
        const val countedExtra = "counted"
    }

    var binder: KaBinder? = null

    override fun onCreate() {
        // The base may already have called stopSelf, but reporting and binder creation still run.
        super.onCreate()
        reportDailyEvent()
        binder = KaBinder()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The result is always non-sticky, so a restart-redelivered null intent does not occur.
        val result = super.onStartCommand(intent, flags, startId)
        handleIntent(intent)
        return result
    }

    /**
     * Only the source and byAlarm extras are read; a null intent reports a null source and false.
     */
    fun handleIntent(intent: Intent?) {
        reportSource(
            intent?.getStringExtra(sourceExtra),
            ComponentType.Service,
            intent?.getBooleanExtra(byAlarmExtra, false) ?: false
        )
    }

    /**
     * Null if called before onCreate has run.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    class KaBinder : IKeepAlive.Stub() {
        override fun getServiceName(): String {
            // Reports the simple class name, "KaService".
            return KaService::class.java.simpleName
        }
    }

}
