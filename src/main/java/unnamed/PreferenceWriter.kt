package unnamed

/**
 * Writes boolean flags to the preference store: the store itself.
 */
typealias PreferenceWriter = PreferenceStore

fun PreferenceStore.writeFlag(key: String, value: Boolean) = putBoolean(key, value)

/**
 * The stored flag, or null when the key has none.
 */
fun PreferenceStore.readFlag(key: String): Boolean? = if (contains(key)) getBoolean(key) else null
