/*
 * Fold step that adds each context element to the accumulator, first copying copyable
 * thread-context elements for a child coroutine.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement as ScopedState

val ContextPlusFold: (CoroutineContext, CoroutineContext.Element) -> CoroutineContext = fold@{ acc, element ->
    if (element !is ScopedState<*>) return@fold acc + element
    acc + element.copyForChild()
}
