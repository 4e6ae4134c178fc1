/*
 * Key-value provider backed by a PreferenceStore. Typed getters return null when the key is
 * absent, writes go through the put methods, and flush commits them.
 */
package unnamed

open class KeyValueStore : PushBase(), KeyValueProvider {
    override val id: ModuleId = ModuleIds.create()
    /**
     * Resolved on each access to the ComponentRegistry created with this store.
     */
    override val crypter: StoreCrypter
        get() = delegate
    private val store = PreferenceStore()
    private val delegate = ComponentRegistry()

    /**
     * Checking contains first lets callers tell a missing key (null) from a stored zero, false or
     * empty value; the other getters follow the same rule.
     */
    override fun getLongValue(key: String): Long? {
        return if (store.contains(key)) store.getLong(key) else null
    }

    override fun getBooleanValue(key: String): Boolean? {
        return if (store.contains(key)) store.getBoolean(key) else null
    }


    override fun getStringValue(key: String): String? {
        return if (store.contains(key)) store.getString(key) else null
    }

    override fun containsKey(key: String): Boolean {
        return store.contains(key)
    }

    override fun containsLocalKey(key: String): Boolean {
        return store.containsLocal(key)
    }

    override fun putBoolean(key: String, value: Boolean) {
        store.putBoolean(key, value)
    }

    override fun flush() {
        store.commit(true)
    }

    override fun putLong(key: String, value: Long) {
        store.putLong(key, value)
    }

    override fun putString(key: String, value: String) {
        store.putString(key, value)
    }
}
