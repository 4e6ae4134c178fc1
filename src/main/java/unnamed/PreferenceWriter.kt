package unnamed

/**
 * Writes boolean flags to a preference store and reads them back.
 */
interface PreferenceWriter {
    fun writeFlag(key: String, value: Boolean)

    fun flush()
}
