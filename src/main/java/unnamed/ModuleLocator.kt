package unnamed

/**
 * Finds sub-managers of an application by id.
 */
object ModuleLocator {
    fun of(app: ManagerLifecycle): Modules = Modules(app)

    class Modules(private val app: ManagerLifecycle) {
        /** The sub-manager registered under id, or null. */
        fun find(id: SubManagerId): SubManager? = app.getSubManager(id)
    }
}
