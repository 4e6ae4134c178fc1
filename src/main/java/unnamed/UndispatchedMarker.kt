package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Context element (and its own key) marking a context whose coroutine was started undispatched.
 */
object UndispatchedMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedMarker> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
