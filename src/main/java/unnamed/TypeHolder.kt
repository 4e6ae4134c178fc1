package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Captures T through an anonymous or named subclass, e.g. object : TypeHolder<List<String>>() {}.
 */
abstract class TypeHolder<T> {
    fun capturedType(): Type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
}
