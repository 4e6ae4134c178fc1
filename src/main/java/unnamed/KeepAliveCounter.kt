package unnamed

import android.content.Context

/**
 * How many times keep-alive has opened the app, kept in preferences across processes and runs.
 */
object KeepAliveCounter {
    private const val PREFS = "ka_counter"
    private const val KEY = "count"

    private fun prefs() = resolveContext(TaskManager.getApplication())
        .getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    var count: Int
        get() = prefs().getInt(KEY, 0)
        set(value) {
            prefs().edit().putInt(KEY, value).apply()
        }
}
