package unnamed

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * The JSON codec of the API payloads (gson). Parse errors go to the codec's error handler, which
 * logs them.
 */
object ApiJson {

    class Codec internal constructor(val gson: Gson) {
        private val onError: (Throwable) -> Unit = { e -> Logger.warn("json", "JSON解析失败: $e") }

        fun toJson(value: Any?): String = gson.toJson(value)

        fun errorHandler(): ((Throwable) -> Unit)? = onError

        fun <T> fromJsonClass(json: String, clz: Class<T>): T = gson.fromJson(json, clz)

        fun <T> fromJsonType(json: String, type: Type): T = gson.fromJson(json, type)

        /** The parsed value, or null when [json] is null or not valid. */
        inline fun <reified T> fromJsonOrNull(json: String?): T? {
            if (json == null) return null
            return try {
                gson.fromJson(json, object : com.google.gson.reflect.TypeToken<T>() {}.type)
            } catch (e: Exception) {
                errorHandler()?.invoke(e)
                null
            }
        }
    }

    val codec: Codec = Codec(GsonBuilder().disableHtmlEscaping().create())

    val parser: Codec
        get() = codec
}

/** The API JSON codec. */
object JsonCodecHolder {
    val codec: ApiJson.Codec
        get() = ApiJson.codec

    /** The codec's error handler. */
    fun a(): ((Throwable) -> Unit)? = codec.errorHandler()

    /** [value] as JSON. */
    fun f(value: Any?): String? = codec.toJson(value)
}

/** The API JSON codec. */
object JsonSupport {
    fun getCodec(): ApiJson.Codec = ApiJson.codec
}

/**
 * Model classes whose generic type must be kept when parsing (parsed through a type token).
 */
object JsonTypes {
    private val types = listOf<kotlin.reflect.KClass<*>>(List::class)

    fun registered(): List<kotlin.reflect.KClass<*>> = types
}
