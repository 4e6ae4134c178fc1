/*
 * Merges coroutine contexts while handling copyable thread-context elements, and finds
 * undispatched callers so thread context can be restored. plusContext and newCoroutineContext go
 * through mergeContexts. mergeContexts leaves the plain plus path only when either side holds a
 * copyable element. On that path, each copyable element on the left is merged with a same-key
 * element on the right, or is copied for the child when a new coroutine is started.
 * newCoroutineContext also adds Dispatchers.Default when no interceptor is present.
 */
package unnamed

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.CopyableThreadContextElement as ScopedState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

fun CoroutineContext.coroutineName(): String? = null

fun CoroutineContext.plusContext(addedContext: CoroutineContext): CoroutineContext {
    // Without copyable elements on the added side a plain plus is used, even if this context holds
    // some.
    if (!addedContext.hasCopyableElements()) return plus(addedContext)
    return mergeContexts(this, addedContext, false)
}

fun CoroutineScope.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = mergeContexts(coroutineContext, context, true)
    return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor.Key] == null) combined + Dispatchers.Default else combined
}

fun CoroutineContext.hasCopyableElements(): Boolean =
        fold(false, CopyableCheckFold)

fun mergeContexts(originalContext: CoroutineContext, appendContext: CoroutineContext, isNewCoroutine: Boolean): CoroutineContext {
    val lcs = originalContext.hasCopyableElements()
    val rcs = appendContext.hasCopyableElements()

    if (!lcs && !rcs) return originalContext + appendContext

    // Elements of appendContext not yet merged into a copyable element of originalContext
    var remaining = appendContext
    val rebuilt = originalContext.fold<CoroutineContext>(EmptyCoroutineContext) { acc, leftElement ->
        if (leftElement !is ScopedState<*>) return@fold acc + leftElement
        val rightElement = remaining[leftElement.key]
        if (rightElement == null) {
            return@fold acc + if (isNewCoroutine) leftElement.copyForChild() else leftElement
        }
        // Removing the matched key stops that right element from being added a second time at the
        // end.
        remaining = remaining.minusKey(leftElement.key)
        acc + leftElement.mergeForChild(rightElement)
    }
    if (rcs) {
        // Right-side elements with no left counterpart are copied for the child here.
        remaining = remaining.fold(EmptyCoroutineContext, ContextPlusFold)
    }
    return rebuilt + remaining
}

fun CoroutineStackFrame.findUndispatchedCaller(): UndispatchedCoroutine<*>? {
    var frame: CoroutineStackFrame = this
    while (true) {
        // Reaching a dispatched coroutine ends the search with no result.
        if (frame is DispatchedCoroutine) return null
        frame = frame.callerFrame ?: return null
        if (frame is UndispatchedCoroutine<*>) return frame
    }
}

fun Continuation<*>.updateThreadContext(context: CoroutineContext, oldValue: Any?): UndispatchedCoroutine<*>? {
    if (this !is CoroutineStackFrame) return null
    // Only contexts carrying UndispatchedMarker have their thread context saved on the caller.
    if (context[UndispatchedMarker] == null) return null
    return findUndispatchedCaller()?.also {
        it.saveThreadContext(context, oldValue)
    }
}
