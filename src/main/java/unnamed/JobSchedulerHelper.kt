package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.elbebex.daemon.JobSchedulerService

/**
 * Schedules JobSchedulerService to run once, between 15 and 30 minutes from now; it schedules the
 * next run itself, while the host allows keep-alive.
 */
object JobSchedulerHelper {
    private const val MIN_LATENCY_MS = 15 * 60_000L
    private const val DEADLINE_MS = 30 * 60_000L

    @JvmStatic
    fun schedule(context: Context, jobId: Int): Boolean {
        if (!currentApp().canKeepAlive()) return false
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler? ?: return false
        val job = JobInfo.Builder(jobId, ComponentName(context, JobSchedulerService::class.java))
            .setMinimumLatency(MIN_LATENCY_MS)
            .setOverrideDeadline(DEADLINE_MS)
            .build()
        return scheduler.schedule(job) == JobScheduler.RESULT_SUCCESS
    }

    /** Cancels every pending run of JobSchedulerService. */
    @JvmStatic
    fun cancelAll(context: Context) {
        val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler? ?: return
        scheduler.allPendingJobs.filter { it.service.className == JobSchedulerService::class.java.name }
            .forEach { scheduler.cancel(it.id) }
    }
}
