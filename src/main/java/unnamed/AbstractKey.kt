package unnamed

import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

public abstract class AbstractKey<B : Element, E : B>(
    baseKey: Key<B>,
    val safeCast: (element: Element) -> E?
) : Key<E> {
    /**
     * Follows nested AbstractKey bases, so every sub-key in a chain shares one topmost key.
     */
    public val topmostKey: Key<*> = (if (baseKey is AbstractKey<*, *>)
        baseKey.topmostKey else baseKey)

    /**
     * Returns whether [key] is this key or its topmost base key.
     */
    public fun isSubKey(key: Key<*>): Boolean { return key === this || topmostKey === key }

    public fun tryCast(element: Element): E? = safeCast(element)
}
