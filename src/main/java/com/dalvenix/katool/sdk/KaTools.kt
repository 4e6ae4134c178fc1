package com.dalvenix.katool.sdk

import com.elbebex.daemon.doubleprocess.PersistentService
import com.elbebex.daemon.farmore.Assist1Service
import com.elbebex.daemon.farmore.AssistService
import unnamed.JobSchedulerHelper
import unnamed.PushBase
import unnamed.ServiceLauncher
import unnamed.SubManager
import unnamed.SubManagerId
import unnamed.getApplicationContext
import unnamed.getHolder
import java.util.UUID

/**
 * The keep-alive SDK's entry, reached by reflection from initKaTools while the application is
 * constructed. It registers the keep-alive sub-manager, which the host starts only after the user
 * has agreed.
 */
object KaTools {
    /** The first job's id; JobSchedulerService cancels it and schedules the next one itself. */
    private const val FIRST_JOB_ID = 67890987

    @JvmStatic
    fun InitManager() {
        getHolder().registry.register(SubManager::class.java) { KaManager() }
    }

    /**
     * Schedules the job service and starts the daemon services: PersistentService starts and binds
     * KaService through KeepAliveStarter, the assist services restart it on screen events.
     */
    class KaManager : PushBase() {
        override val id: SubManagerId = SubManagerId(UUID.nameUUIDFromBytes("keep-alive".toByteArray()).toString())

        override fun onStart() {
            val context = application.getApplicationContext()
            JobSchedulerHelper.schedule(context, FIRST_JOB_ID)
            ServiceLauncher.start(context, PersistentService::class.java)
            ServiceLauncher.start(context, AssistService::class.java)
            ServiceLauncher.start(context, Assist1Service::class.java)
        }
    }
}
