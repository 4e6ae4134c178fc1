package unnamed

import java.lang.reflect.Type

/**
 * Captures a generic model type at runtime for the JSON parser; subclass it with the type.
 */
abstract class JsonTypeToken<T> : com.google.gson.reflect.TypeToken<T>() {
    fun type(): Type = getType()
}
