/*
 * Coroutine frame hooks that do nothing: the asserts are empty and asCompletionFrame returns its
 * argument unchanged.
 */
package unnamed

import kotlin.coroutines.Continuation

@PublishedApi
internal fun assertFrameCreated(frame: Continuation<*>) {
}

@PublishedApi
internal fun <T> asCompletionFrame(completion: Continuation<T>): Continuation<T> {

    return completion
}

@PublishedApi
internal fun assertFrame(frame: Continuation<*>) {
}
