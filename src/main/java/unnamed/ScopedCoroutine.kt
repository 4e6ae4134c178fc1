package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

class ScopedCoroutine(parentContext: CoroutineContext, block: suspend CoroutineScope.() -> Unit) : AbstractCoroutine(parentContext, false) {
    /**
     * Created unintercepted here; onStart later starts it cancellably, with this as receiver and
     * completion.
     */
    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun onStart() = continuation.startCoroutineCancellable(this)
}
