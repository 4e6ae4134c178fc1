package unnamed

/**
 * Records which foundation components a host has registered, with the package info that the host
 * published for them.
 */
class ComponentRegistrar private constructor(private val host: ManagerLifecycle) {

    fun register(name: String) {
        synchronized(registered) {
            registered.add(name)
        }
        Logger.info("sdk", "component $name registered for ${host.application.packageName}")
    }

    companion object {
        private val registered = LinkedHashSet<String>()

        fun forHost(host: ManagerLifecycle): ComponentRegistrar = ComponentRegistrar(host)

        fun isRegistered(name: String): Boolean = synchronized(registered) { name in registered }
    }
}
