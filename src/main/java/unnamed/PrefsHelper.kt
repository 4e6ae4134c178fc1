package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.dalvenix.ui.launcher.TuTuApp

/**
 * The app's plain settings file. Writes are applied at once; flush waits for the disk.
 */
object PrefsHelper {
    @Volatile
    private var store: Store? = null

    fun of(owner: Any?): Store =
        store ?: synchronized(this) {
            store ?: Store(TuTuApp.getInstance().getSharedPreferences(PrefDelegate.FILE_NAME, Context.MODE_PRIVATE))
                .also { store = it }
        }

    class Store(private val prefs: SharedPreferences) {
        fun getLongOrNull(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0L) else null

        fun putLong(key: String, value: Long) {
            prefs.edit().putLong(key, value).apply()
        }

        fun getBoolean(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

        fun putBoolean(key: String, value: Boolean) {
            prefs.edit().putBoolean(key, value).apply()
        }

        fun flush() {
            prefs.edit().commit()
        }
    }
}
