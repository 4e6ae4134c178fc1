package unnamed

import android.content.Context
import com.google.gson.Gson

/**
 * Keeps the latest location measurement; [flush] writes it to the app's preferences so it
 * survives a restart.
 */
class LocationStore(private val context: Context) {
    private val gson = Gson()
    private var current: Measurement? = null

    fun save(measurement: Measurement) {
        current = measurement
    }

    fun flush() {
        val value = current ?: return
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY, gson.toJson(value))
            .apply()
    }

    /** The latest measurement: the one saved last, else the stored one, else an empty one. */
    fun getCurrent(): Measurement {
        current?.let { return it }
        val stored = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null)
        val loaded = stored?.let { runCatching { gson.fromJson(it, Measurement::class.java) }.getOrNull() }
        return (loaded ?: Measurement()).also { current = it }
    }

    fun latest(): Measurement = getCurrent()

    private companion object {
        const val PREFS = "link_location"
        const val KEY = "last_measurement"
    }
}
