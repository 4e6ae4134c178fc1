/*
 * Coroutine context element that builds a state of type S from a context and restores an earlier
 * state into one.
 */
package unnamed

import kotlin.coroutines.CoroutineContext as StateContext

interface StateHolder2<S : Any> : StateContext.Element {
    fun createInitialState(context: StateContext): S

    fun restoreState(context: StateContext, oldState: S)
}
