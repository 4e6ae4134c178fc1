/*
 * Gson TypeAdapter that writes a T as a JSON number via toLongFn and reads it back via fromLongFn.
 */
package unnamed

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class LongConverterAdapter<T>(
    private val clazz: Class<T>,
    private val toLongFn: (T) -> Long,
    private val fromLongFn: (Long) -> T,
) : TypeAdapter<T>() {
    override fun read(`in`: JsonReader): T {
        // A token that nextLong cannot read, such as JSON null or "abc", is skipped and replaced
        // by clazz.newInstance(), so T needs a no-argument constructor.
        val data = try {
            `in`.nextLong()
        } catch (e: Exception) {
            `in`.skipValue()
            null
        } ?: return clazz.newInstance()
        return fromLongFn(data)
    }

    override fun write(out: JsonWriter, value: T) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(toLongFn(value))
        }
    }
}
