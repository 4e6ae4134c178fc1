package unnamed

import kotlin.reflect.KClass

/**
 * The generic container types that JSON decoding must read through a type token, so that their
 * type arguments are kept; any other class is decoded by its plain class.
 */
object TypeRegistry {
    private val types: List<KClass<*>> = listOf(List::class, Set::class, Map::class)

    fun genericTypes(): List<KClass<*>> = types

    fun getTypes(): List<KClass<*>> = types

    fun all(): List<KClass<*>> = types

    fun typedClasses(): List<KClass<*>> = types
}
