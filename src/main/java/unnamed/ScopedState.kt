package unnamed

import kotlin.coroutines.CoroutineContext as ContextState

/**
 * State holder that can be copied and merged with a context element.
 */
interface ScopedState<S : Any> : StateHolder2<S> {
    /**
     * Copy of this state holder; withElement builds a ContextState from it.
     */
    fun copyScope(): ScopedState<S>
    fun withElement(overwritingElement: ContextState.Element): ContextState
}
