package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

fun getArity(callable: ReflectCallable<*>): Int = callable.arity

/**
 * The name of a type as written in source: arrays end in "[]".
 */
val Type.rawTypeName: String
    get() = when {
        this is Class<*> && isArray -> componentType.rawTypeName + "[]"
        this is Class<*> -> name
        this is GenericArrayType -> genericComponentType.rawTypeName + "[]"
        else -> toString()
    }
