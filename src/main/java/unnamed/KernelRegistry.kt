package unnamed

/**
 * Holds service factories by interface key. A factory runs at most once, the first time getAll
 * asks for its key, and its instance is kept from then on; entries come back in registration
 * order.
 */
class KernelRegistry : ServiceRegistry {
    private class Entry(factory: () -> Any) {
        val instance: Any by lazy(factory)
    }

    private val entries = LinkedHashMap<Class<*>, MutableList<Entry>>()

    @JvmName("registerFactory")
    fun register(serviceClass: Class<*>, supplier: () -> Any) {
        synchronized(entries) {
            entries.getOrPut(serviceClass) { mutableListOf() }.add(Entry(supplier))
        }
    }

    override fun <T : ServiceDescriptor, R : T> register(serviceClass: Class<T>, supplier: () -> R) {
        register(serviceClass as Class<*>, supplier as () -> Any)
    }

    /**
     * An instance that is not of the asked type fails with ClassCastException.
     */
    override fun <T : ServiceDescriptor> getAll(isvc: Class<T>): List<T> {
        val list = synchronized(entries) { entries[isvc]?.toList() ?: emptyList() }
        return list.map { isvc.cast(it.instance)!! }
    }
}
