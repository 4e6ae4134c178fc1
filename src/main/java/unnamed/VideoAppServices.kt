package unnamed

/**
 * Resolves the service lookup of the running application.
 */
object AppServices {
    @JvmStatic
    fun of(manager: ManagerLifecycle): ManagerLifecycle = manager
}
