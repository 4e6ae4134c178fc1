/*
 * Fold step that becomes true once any copyable thread-context element is seen and then stays
 * true.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement as ScopedState

val CopyableCheckFold: (Boolean, CoroutineContext.Element) -> Boolean =
    { hasCopyable, element -> hasCopyable || element is ScopedState<*> }
