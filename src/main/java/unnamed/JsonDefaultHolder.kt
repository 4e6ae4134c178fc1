package unnamed

/**
 * The default JSON codec of the movie section.
 */
object JsonDefaultHolder {
    val json: JsonParser = JsonParser()

    class JsonParser {
        inline fun <reified T> parseOrNull(text: String?): T? =
            if (text.isNullOrEmpty()) null else JsonSafeParser.fromJson<T>(json = text)
    }
}
