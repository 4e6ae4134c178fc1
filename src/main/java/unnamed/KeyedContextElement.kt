package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * 通过key定位的context元素
 */
abstract class KeyedContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element
