/*
 * Wraps an Executor as a coroutine dispatcher that can also schedule delayed resumes. dispatch
 * hands tasks to the executor; on rejection it cancels the coroutine context and reroutes the task
 * to FallbackDispatcher. scheduleResume uses the executor only when it is a
 * ScheduledExecutorService, and otherwise, or on rejection, falls back to DefaultDelay. Equality
 * and hash follow the wrapped executor's identity.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

internal class DispatchedExecutor(
    val executor: Executor
) : CloseableResource(), OpcodeDelayExecutor {

    init {
        ExecutorRegistry.register(executor)
    }


    /**
     * 调度延迟任务
     */
    fun ScheduledExecutorService.scheduleTask(
        block: Runnable,
        context: CoroutineContext,
        timeMillis: Long
    ): ScheduledFuture<*>? {
        return try {
            schedule(block, timeMillis, TimeUnit.MILLISECONDS)
        } catch (e: RejectedExecutionException) {
            // 执行器拒绝时取消
            reportRejection(context, e)
            // A null future tells scheduleResume to fall back to DefaultDelay.
            null
        }
    }

    override fun scheduleResume(timeMillis: Long, continuation: ContinuationCallback<in Unit>) {
        var future = (executor as? ScheduledExecutorService)?.scheduleTask(
            ResumeRunnable(this, continuation),
            continuation.context,
            timeMillis
        )
        if (future != null) {
            Dispatch.attachFuture(continuation, future)
        } else {
            // 使用默认调度器调度
            DefaultDelay.instance.scheduleResume(timeMillis, continuation)
        }
    }

    override fun dispatch(context: CoroutineContext, runnable: Runnable) {
        try {
            Tracing.mark()
            executor.execute(runnable)
        } catch (e: RejectedExecutionException) {
            Tracing.mark()
            // 执行器关闭或拒绝时取消
            reportRejection(context, e)
            // The task still runs on FallbackDispatcher, even though its context has just been
            // cancelled.
            FallbackDispatcher.instance.dispatch(context, runnable)
        }
    }

    private fun reportRejection(context: CoroutineContext, exception: RejectedExecutionException) {
        Dispatch.cancel(context, newCancellationException("The task was rejected", exception))
    }


    /**
     * Only ExecutorService instances are shut down; a plain Executor is left untouched.
     */
    override fun close() {
        // 关闭执行器服务
        (executor as? ExecutorService)?.shutdown()
    }

    /**
     * Two wrappers are equal only when they wrap the very same executor object, which matches the
     * identityHashCode used below.
     */
    override fun equals(other: Any?): Boolean =
        other is DispatchedExecutor && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString(): String = executor.toString()
}
