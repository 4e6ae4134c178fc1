/*
 * A service built on AbsKaService that records how each start happened. onCreate sends a report
 * and creates the binder. Each onStartCommand first defers to the base class, then sorts the
 * intent's source extra into a ScheduleType. It records that type with a wake source chosen from
 * the shared launchMode.
 */
package com.dalvenix.service

import android.content.Intent
import android.os.IBinder
import com.dalvenix.katool.core.AbsKaService
import unnamed.ScheduleType
import unnamed.DailyReportManager
import unnamed.IKeepAlive as IKaBinder
import unnamed.ScheduleRecorder
import unnamed.WakeSource

class KaService : AbsKaService() {

    companion object {
        /**
         * Kept in the companion object, so the value outlives any single service instance.
         */
        var launchMode = 1
    }

    private val sourceKey = "source"
    private val typeKey = "type"
    private val subPkgKey = "subPkg"
    private val countedKey = "counted"
    private val fromKey = "from"

    private var binder: ServiceBinder? = null

    override fun onCreate() {
        super.onCreate()
        DailyReportManager.reportByNetwork("m")
        binder = ServiceBinder()
    }

    private fun handleStartIntent(intent: Intent?, startId: Int) {

        // launchMode only rises to startId. The first start (startId 1) keeps it at 1 and records
        // D2A; the second raises it to 2, so A2A is recorded. This step runs even when the intent
        // has no source.
        if (launchMode <= startId) {
            launchMode = startId
        }
        // A null intent or a missing extra returns without recording anything.
        val source = intent?.getStringExtra(sourceKey) ?: return
        // Exact matches are tried before the case-sensitive substring checks, so "dprocess2" is
        // never mistaken for an alarm or job source.
        val type = when {
            source == "dprocess" -> ScheduleType.TYPE_DP
            source == "dprocess2" -> ScheduleType.TYPE_DP2
            source == "dprocess3" -> ScheduleType.TYPE_DP3
            source.contains("alarm", false) -> ScheduleType.TYPE_ALARM
            source.contains("job", false) -> ScheduleType.TYPE_JOB
            else -> ScheduleType.UNKNOWN
        }
        val subPkg = if (launchMode == 1) WakeSource.D2A else WakeSource.A2A
        ScheduleRecorder.record(type, subPkg)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The base class's start mode is returned unchanged.
        val result = super.onStartCommand(intent, flags, startId)
        handleStartIntent(intent, startId)
        return result
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    class ServiceBinder : IKaBinder.Stub() {
        override fun getServiceName(): String {
            return KaService::class.java.simpleName
        }
    }
}
