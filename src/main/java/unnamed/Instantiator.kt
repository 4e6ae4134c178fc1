package unnamed

import kotlin.reflect.KClass

/**
 * Creates kernel services reflectively; see instantiate.
 */
object Instantiator {
    fun create(type: KClass<*>): Any = instantiate(type)
}

fun KClass<*>.instantiate(): Any = instantiate(this)
