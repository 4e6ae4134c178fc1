package unnamed

import kotlin.coroutines.resume

/**
 * Resumes [continuation] with Unit when run; [executor] is the one it was scheduled on.
 */
internal class ResumeRunnable(
    private val executor: DispatchedExecutor,
    private val continuation: ContinuationCallback<in Unit>
) : Runnable {
    override fun run() {
        continuation.resume(Unit)
    }

    override fun toString(): String = "ResumeRunnable[$executor]"
}
