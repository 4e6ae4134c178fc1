package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Subclass it with a concrete T (object : TypeReference<List<X>>() {}) to keep T's full generic
 * type at runtime.
 */
abstract class TypeReference<T> {
    val type: Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
