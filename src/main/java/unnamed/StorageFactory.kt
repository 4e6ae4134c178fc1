package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.dalvenix.ui.launcher.TuTuApp

/**
 * Key-value storage for sub managers, in one shared preferences file. Every write is applied at
 * once, so readers see it even through another Store; flush waits until it is on disk.
 */
object StorageFactory {
    private const val FILE = "sub_manager_store"
    private val STORE_ID = SubManagerId("5b0e3f43-3c0e-4a57-9f4e-7d2f6d1b8c21")

    @Volatile
    private var store: Store? = null

    fun create(owner: Any?): Store =
        store ?: synchronized(this) {
            store ?: Store(TuTuApp.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE)).also { store = it }
        }

    /** The id a sub manager lists in dependencies when it uses this storage. */
    fun subscribedId(): SubManagerId = STORE_ID

    class Store(private val prefs: SharedPreferences) {
        fun getString(key: String): String? = prefs.getString(key, null)

        fun getLong(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0L) else null

        fun contains(key: String): Boolean = prefs.contains(key)

        fun putString(key: String, value: String) {
            prefs.edit().putString(key, value).apply()
        }

        fun putLong(key: String, value: Long) {
            prefs.edit().putLong(key, value).apply()
        }

        fun remove(key: String) {
            prefs.edit().remove(key).apply()
        }

        fun flush() {
            prefs.edit().commit()
        }
    }
}
