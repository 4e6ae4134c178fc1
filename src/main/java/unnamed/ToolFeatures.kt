package unnamed

/**
 * The tool modules of the feature registry: the home menu lists a tool's entry only while a
 * feature with its module id is registered (see WifiMenuOptions.getOptionUuid). The engines
 * behind them are reached through ServiceHolder; the traffic module is TrafficStatsProvider.
 */
class ToolFeature(override val id: ModuleId) : StableIdentifiable

object ToolFeatures {
    fun register(registry: ServiceRegistry) {
        for (type in listOf(ModuleType.WIFI_SECURITY, ModuleType.WIFI_SPEED, ModuleType.WIFI_CENGWANG, ModuleType.WIFI_UTIL)) {
            registry.register(StableIdentifiable::class.java) { ToolFeature(type.uuid) }
        }
    }
}
