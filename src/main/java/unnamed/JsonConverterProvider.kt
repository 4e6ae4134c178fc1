/*
 * Builds one JsonConverter lazily on first read and returns that same instance from both
 * properties.
 */
package unnamed

private val lazyConverter = lazy(JsonConverterFactory)

val sharedJsonConverter: JsonConverter
    get() = jsonConverter

val jsonConverter: JsonConverter
    get() = lazyConverter.value

object JsonConverterFactory : (() -> JsonConverter) {
    override fun invoke(): JsonConverter {
        return JsonConverter()
    }

}
