package unnamed

/**
 * Typed access to the host's preference store; the readers return null for an absent key.
 */
class Preferences private constructor(private val store: PreferenceStore) {
    fun readLong(key: String): Long? = if (store.contains(key)) store.getLong(key) else null

    fun readBoolean(key: String): Boolean? = if (store.contains(key)) store.getBoolean(key) else null

    fun putLong(key: String, value: Long) {
        store.putLong(key, value)
    }

    fun saveBoolean(key: String, value: Boolean) {
        store.putBoolean(key, value)
    }

    fun flush() {
        store.flush()
    }

    companion object {
        fun of(manager: ManagerLifecycle): Preferences = Preferences(PreferenceStore.getPreferences(manager))
    }
}
