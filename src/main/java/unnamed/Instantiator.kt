package unnamed

import kotlin.reflect.KClass

/**
 * Creates kernel services reflectively; see instantiate.
 */
object Instantiator {
    fun create(type: KClass<*>): Any = instantiate(type)
}

fun KClass<*>.instantiate(): Any = instantiate(this)

/**
 * The class's simple name, as used in the kernel's instantiation error messages.
 */
fun KClass<*>.s(): String? = simpleName
