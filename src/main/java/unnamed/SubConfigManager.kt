package unnamed

/**
 * A configuration part managed by SdkConfig, found by module id; SdkConfig has each one load its
 * remote configuration.
 */
interface SubConfigManager : ServiceDescriptor {
    val id: ModuleId

    fun loadConfig()
}
