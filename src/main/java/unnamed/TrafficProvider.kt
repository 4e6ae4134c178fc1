package unnamed

import android.content.Context

/**
 * A source of per-app traffic figures (today's and this month's).
 */
interface TrafficProvider {
    val isEnabled: Boolean

    val id: ModuleId

    val priority: Int

    val applicationContext: Context
        get() = getApplication().getApplicationContext()

    fun getMonthlyTraffic(app: PluginInfo): TrafficStats2

    fun getDailyTraffic(app: PluginInfo): TrafficStats2
}
