package unnamed

/**
 * The foundation's key-value store. The getters return null for an absent key.
 */
interface KeyValueProvider : SubManager {
    val crypter: StoreCrypter

    fun getLongValue(key: String): Long?

    fun getBooleanValue(key: String): Boolean?

    fun getStringValue(key: String): String?

    fun containsKey(key: String): Boolean

    fun containsLocalKey(key: String): Boolean

    fun putBoolean(key: String, value: Boolean)

    fun putLong(key: String, value: Long)

    fun putString(key: String, value: String)

    fun flush()
}
