package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/**
 * Links between continuations, futures and the Job of a context.
 */
object Dispatch {
    /**
     * Cancels [future] (without interrupting it) when [continuation] is cancelled.
     */
    fun attachFuture(continuation: ContinuationCallback<*>, future: Future<*>) {
        continuation.invokeOnCancellation(CancelFutureOnCancel(future))
    }

    /**
     * Cancels the Job of [context], if it has one.
     */
    fun cancel(context: CoroutineContext, cause: CancellationException) {
        context[Job]?.cancel(cause)
    }
}
