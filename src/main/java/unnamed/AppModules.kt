package unnamed

/**
 * Resolves the module lookup of the running application.
 */
object AppModules {
    @JvmStatic
    fun of(manager: ManagerLifecycle): ManagerLifecycle = manager
}
