package unnamed

/**
 * A configuration part managed by SdkConfig, found by module id.
 */
interface SubConfigManager : ServiceDescriptor {
    val id: ModuleId

    fun pause()
}
