package unnamed

/**
 * The id of the sub-manager that reports the device and system.
 */
object SystemIdProvider {
    fun systemId(): ModuleId = ModuleIdFactory.getModuleId()
}
