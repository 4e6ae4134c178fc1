package unnamed

import android.content.Context
import com.dalvenix.ui.launcher.TuTuApp
import com.google.gson.Gson

/**
 * Keeps the last ad configuration in memory and in shared preferences, so it survives a restart.
 * save(null) forgets it.
 */
object AdConfigCache {
    private const val FILE = "ad_config"
    private const val KEY = "config"

    @Volatile
    private var loaded = false

    @Volatile
    private var config: AdConfig? = null

    private fun prefs() = TuTuApp.getInstance().getSharedPreferences(FILE, Context.MODE_PRIVATE)

    // Holds get's lock: a value saved while get reads the preferences is not overwritten by what it read.
    @Synchronized
    fun save(value: AdConfig?) {
        config = value
        loaded = true
        val editor = prefs().edit()
        if (value == null) {
            editor.remove(KEY)
        } else {
            editor.putString(KEY, Gson().toJson(value))
        }
        editor.apply()
    }

    fun get(): AdConfig? {
        if (!loaded) {
            synchronized(this) {
                if (!loaded) {
                    config = try {
                        prefs().getString(KEY, null)?.let { Gson().fromJson(it, AdConfig::class.java) }
                    } catch (e: Exception) {
                        null
                    }
                    loaded = true
                }
            }
        }
        return config
    }
}
