package unnamed

import java.lang.reflect.Type

interface JsonCodec {
    fun toJsonString(obj: Any, vararg objs: Any): String

    fun <T> fromJsonClass(json: String, clz: Class<T>): T

    fun <T : Any> fromJsonReference(json: String, clz: KClassRef<T>): T

    /**
     * Type, unlike Class, can describe parameterized targets such as List<String>.
     */
    fun <T> fromJsonType(json: String, type: Type): T
}
