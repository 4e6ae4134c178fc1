package unnamed

import android.content.Context

/**
 * A source of per-app traffic figures (today's and this month's); the traffic feature of the
 * feature registry.
 */
interface TrafficProvider : StableIdentifiable {
    override val isEnabled: Boolean

    override val id: ModuleId

    override val priority: Int

    val applicationContext: Context
        get() = getApplication().getApplicationContext()

    fun getMonthlyTraffic(app: PluginInfo): TrafficStats2

    fun getDailyTraffic(app: PluginInfo): TrafficStats2
}
