package unnamed

import com.google.gson.Gson

/**
 * Shared JSON writer; fields are written under their @JsonField keys.
 */
object JsonHolder {
    val gson: Gson = Gson()

    /**
     * Null for a null value or when the value cannot be written.
     */
    fun toJson(value: Any?): String? = value?.let { runCatching { gson.toJson(it) }.getOrNull() }
}
