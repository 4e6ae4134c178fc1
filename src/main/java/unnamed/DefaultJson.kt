package unnamed

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Plain JSON reading with Gson; text that does not parse gives null.
 */
object DefaultJson {
    val gson = Gson()

    inline fun <reified T> fromJson(text: String): T? = try {
        gson.fromJson(text, T::class.java)
    } catch (e: JsonSyntaxException) {
        null
    }
}

val defaultJson: DefaultJson
    get() = DefaultJson
