package unnamed

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The per-app traffic of one finished day, kept so the day is summed only once. Records are
 * stored in the "tools_daily_traffic" preferences, one JSON entry per day.
 */
class DailyTrafficRecord {
    var traffic: MutableMap<Int, TrafficStats2> = mutableMapOf()

    companion object {
        private const val PREFS = "tools_daily_traffic"
        private val gson = Gson()
        private val mapType = object : TypeToken<Map<Int, Stats>>() {}.type

        private class Stats(val downloaded: Long = 0L, val uploaded: Long = 0L)

        private fun prefs() = getApplication().getApplicationContext()
            .getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        /**
         * The stored record of [day], or null when none was saved.
         */
        @JvmStatic
        fun find(day: CalendarDay): DailyTrafficRecord? {
            val json = prefs().getString(day.key(), null) ?: return null
            val stored: Map<Int, Stats> = SafeRunner.runOrDefault(null) { gson.fromJson<Map<Int, Stats>>(json, mapType) }
                ?: return null
            return DailyTrafficRecord().also { record ->
                stored.forEach { (uid, s) -> record.traffic[uid] = TrafficStats2(s.downloaded, s.uploaded) }
            }
        }

        @JvmStatic
        fun save(day: CalendarDay, record: DailyTrafficRecord) {
            val stored = record.traffic.mapValues { (_, t) -> Stats(t.downloaded, t.uploaded) }
            prefs().edit().putString(day.key(), gson.toJson(stored, mapType)).apply()
        }
    }
}
