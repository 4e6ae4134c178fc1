/*
 * Runs a cancellable coroutine whose result is handed back to a wrapped caller continuation.
 * afterCompletion resumes that continuation through its interceptor in cancellable mode, while
 * afterResume resumes it without interception; both turn the final state into a Result with
 * toResult. callerFrame is the wrapped continuation when it is a FrameLink.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR", "DEPRECATION_ERROR")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.resumeCancellableWith

internal open class ResumableContinuation<in T>(
    context: ExecutionContext,
    private val continuation: Continuation<T>
) : AbstractCoroutine<T>(context, true, true), FrameLink {
    final override val isCancellable: Boolean get() = true
    val parentJob: Job? get() = (this as kotlinx.coroutines.JobSupport).parentHandle?.parent
    final override val callerFrame: FrameLink? get() = continuation as? FrameLink

    override fun afterCompletion(state: Any?) {
        // Resume through the continuation's interceptor
        continuation.intercepted().resumeCancellableWith(state.toResult(continuation))
    }

    override fun afterResume(state: Any?) {
        continuation.resumeWith(state.toResult<T>(continuation))
    }
}
