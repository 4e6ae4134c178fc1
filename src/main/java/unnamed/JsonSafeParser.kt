package unnamed

import com.google.gson.reflect.TypeToken
import kotlin.reflect.KClass

/**
 * JSON reading and writing that never throws: a failure goes to the error handler, which logs it,
 * and yields null.
 */
object JsonSafeParser {
    private val handler: (Throwable) -> Unit = { Logger.error("json", it) }

    fun errorHandler(): ((Throwable) -> Unit)? = handler

    fun getErrorHandler(): ((Throwable) -> Unit)? = handler

    fun toJson(value: Any?): String? = try {
        value?.let { JsonHolder.gson.toJson(it) }
    } catch (e: Exception) {
        handler.invoke(e)
        null
    }

    fun encode(value: Any?): String? = toJson(value)

    /**
     * The request body; "{}" when the model cannot be written.
     */
    fun toJsonBody(model: Any?): String = toJson(model) ?: "{}"

    fun fromJson(json: String?, clazz: KClass<*>): Any? = try {
        json?.let { JsonHolder.gson.fromJson(it, clazz.java) }
    } catch (e: Exception) {
        handler.invoke(e)
        null
    }

    inline fun <reified T> fromJson(json: String?): T? = try {
        json?.let { JsonHolder.gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }
    } catch (e: Exception) {
        errorHandler()?.invoke(e)
        null
    }
}
