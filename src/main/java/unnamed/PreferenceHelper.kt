package unnamed

import android.content.Context
import android.content.SharedPreferences

/**
 * Flags kept in the app's preferences (such as whether a one-time tip was shown).
 */
class PreferenceHelper private constructor(private val prefs: SharedPreferences) {
    private val editor = prefs.edit()

    fun putValue(key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    /** The stored flag, or null when none is stored. */
    fun getValue(key: String): Boolean? = if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    fun flush() {
        editor.apply()
    }

    companion object {
        private const val PREFS = "app_flags"

        fun store(app: ManagerLifecycle): PreferenceHelper =
            PreferenceHelper(app.application.getSharedPreferences(PREFS, Context.MODE_PRIVATE))
    }
}
