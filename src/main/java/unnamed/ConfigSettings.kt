/*
 * Coroutine context element holding a mutable enabled flag, found through its companion Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ConfigSettings : KeyedContextElement(Key) {

    companion object Key : CoroutineContext.Key<ConfigSettings>
    var enabled: Boolean = false
}
