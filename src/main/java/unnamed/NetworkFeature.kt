package unnamed

import android.content.Context

/**
 * The traffic settings of the network feature: the day of the month the traffic month starts
 * on (preference "month_start_day" in "tools_settings", 1 when unset).
 */
class NetworkFeature private constructor(private val context: Context) {

    fun networkKey(): Int =
        context.getSharedPreferences("tools_settings", Context.MODE_PRIVATE).getInt("month_start_day", 1)

    companion object {
        @JvmStatic
        fun get(app: ManagerLifecycle): NetworkFeature = NetworkFeature(app.getApplicationContext())
    }
}
