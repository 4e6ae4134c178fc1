package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * The foundation's preferences, kept in one SharedPreferences file shared by every instance.
 * Writes are buffered until commit; reads see buffered values first.
 */
open class PreferenceStore : PushBase(), PreferenceWriter {
    override val id: SubManagerId
        get() = ID

    private val prefs: SharedPreferences by lazy {
        getApplication().application.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    private val pending = LinkedHashMap<String, Any>()

    fun contains(key: String): Boolean = synchronized(pending) { key in pending } || prefs.contains(key)

    /**
     * True only for a value written here and not yet committed.
     */
    fun containsLocal(key: String): Boolean = synchronized(pending) { key in pending }

    fun getLong(key: String): Long = synchronized(pending) { pending[key] as? Long } ?: prefs.getLong(key, 0L)

    fun getBoolean(key: String): Boolean = synchronized(pending) { pending[key] as? Boolean } ?: prefs.getBoolean(key, false)

    fun getString(key: String): String? = synchronized(pending) { pending[key] as? String } ?: prefs.getString(key, null)

    fun putBoolean(key: String, value: Boolean) {
        synchronized(pending) { pending[key] = value }
    }

    fun putLong(key: String, value: Long) {
        synchronized(pending) { pending[key] = value }
    }

    fun putString(key: String, value: String) {
        synchronized(pending) { pending[key] = value }
    }

    /** Drops the key, buffered or stored. */
    fun remove(key: String) {
        synchronized(pending) { pending.remove(key) }
        prefs.edit().remove(key).apply()
    }

    /**
     * Writes the buffered values: synchronously when sync is true, otherwise in the background.
     */
    fun commit(sync: Boolean) {
        val editor = prefs.edit()
        synchronized(pending) {
            for ((key, value) in pending) {
                when (value) {
                    is Boolean -> editor.putBoolean(key, value)
                    is Long -> editor.putLong(key, value)
                    is String -> editor.putString(key, value)
                }
            }
            pending.clear()
        }
        if (sync) editor.commit() else editor.apply()
    }

    override fun flush() {
        commit(true)
    }

    override fun writeFlag(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * Null when nothing is stored under the key.
     */
    fun readFlag(key: String): Boolean? = if (contains(key)) getBoolean(key) else null

    companion object {
        private const val FILE_NAME = "link_foundation_preferences"
        private val ID = ModuleId("f796d663-baf2-39cb-aad0-f13a567a7837")

        fun getModuleId(): ModuleId = ID

        /**
         * The host's preference store, the registered host's when none is given; throws if no
         * store is registered.
         */
        fun getPreferences(manager: ManagerLifecycle?): PreferenceStore =
            (manager ?: getApplication()).getSubManager(ID) as PreferenceStore

        fun get(manager: ManagerLifecycle?): PreferenceStore = getPreferences(manager)
    }
}
