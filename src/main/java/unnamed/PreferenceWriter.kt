package unnamed

/**
 * Writes boolean flags to the preference store.
 */
interface PreferenceWriter {
    fun writeFlag(key: String, value: Boolean)

    fun flush()
}
