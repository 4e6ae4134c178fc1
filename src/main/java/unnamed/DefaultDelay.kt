package unnamed

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

/**
 * The delay used when no other scheduler can take a timed task: one daemon thread.
 */
object DefaultDelay {
    private val scheduler: ScheduledExecutorService by lazy {
        Executors.newSingleThreadScheduledExecutor { runnable ->
            Thread(runnable, "DefaultDelay").apply { isDaemon = true }
        }
    }

    /**
     * Resumes the continuation after the delay; cancelling the continuation cancels the timer.
     */
    val instance: DelayScheduler = object : DelayScheduler {
        override fun scheduleResume(delayMillis: Long, continuation: ContinuationCallback<in Unit>) {
            val future = scheduler.schedule({ continuation.resume(Unit) }, delayMillis, TimeUnit.MILLISECONDS)
            Dispatch.attachFuture(continuation, future)
        }

        override fun toString(): String = "DefaultDelay"
    }

    /**
     * Runs [task] after [timeMillis] milliseconds.
     */
    internal fun scheduleResumeAfterDelay(timeMillis: Long, task: EventLoopBase.DelayedTask) {
        scheduler.schedule(task, timeMillis, TimeUnit.MILLISECONDS)
    }
}
