/*
 * A coroutine that runs block with itself as both scope and completion. The body is created
 * without starting and begins only when onStart runs, starting cancellably through the
 * interceptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.intrinsics.startCoroutineCancellable

class ScopedCoroutine(parentContext: CoroutineContext, block: suspend CoroutineScope.() -> Unit) : AbstractCoroutine<Unit>(parentContext, true, false) {
    private val continuation = block.createCoroutineUnintercepted(this, this)

    override fun onStart() = continuation.startCoroutineCancellable(this)
}
