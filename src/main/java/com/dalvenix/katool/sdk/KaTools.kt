package com.dalvenix.katool.sdk

import com.dalvenix.katool.impl.component.KaService
import com.elbebex.daemon.doubleprocess.PersistentService
import com.elbebex.daemon.farmore.Assist1Service
import com.elbebex.daemon.farmore.AssistService
import unnamed.JobSchedulerHelper
import unnamed.PushBase
import unnamed.ServiceLauncher
import unnamed.SubManager
import unnamed.SubManagerId
import unnamed.getApplication
import unnamed.getApplicationContext
import unnamed.getHolder
import java.util.UUID

/**
 * The keep-alive SDK's entry, reached by reflection from initKaTools while the application is
 * constructed. It registers the keep-alive sub-manager, which the host starts only after the user
 * has agreed, and stops what it started when the consent is revoked (stopKaTools).
 */
object KaTools {
    /** The first job's id; JobSchedulerService cancels it and schedules the next one itself. */
    private const val FIRST_JOB_ID = 67890987

    @JvmStatic
    fun InitManager() {
        getHolder().registry.register(SubManager::class.java) { KaManager() }
    }

    /** Cancels the job and stops the services that keep-alive runs. */
    @JvmStatic
    fun stop() {
        val context = getApplication().getApplicationContext()
        JobSchedulerHelper.cancelAll(context)
        for (service in listOf(KaService::class.java, PersistentService::class.java, AssistService::class.java,
                Assist1Service::class.java, com.dalvenix.service.KaService::class.java)) {
            context.stopService(android.content.Intent(context, service))
        }
    }

    /**
     * Schedules the job service and starts the SDK's KaService, which starts PersistentService (that
     * one starts and binds the app's KaService through KeepAliveStarter), and the assist services,
     * which restart it on screen events.
     */
    class KaManager : PushBase() {
        override val id: SubManagerId = SubManagerId(UUID.nameUUIDFromBytes("keep-alive".toByteArray()).toString())

        override fun onStart() {
            val context = application.getApplicationContext()
            JobSchedulerHelper.schedule(context, FIRST_JOB_ID)
            ServiceLauncher.start(context, KaService::class.java)
            ServiceLauncher.start(context, AssistService::class.java)
            ServiceLauncher.start(context, Assist1Service::class.java)
        }
    }
}
