package unnamed

/**
 * Holds service factories by interface key. A factory runs at most once, the first time getAll
 * asks for its key, and its instance is kept from then on; entries come back in registration
 * order.
 *
 * The module lookups and the app module's factories are registered under group keys (see
 * LookupKeys.groupKeys) that no reader asks for: their instances are sorted by type instead, so
 * getAll(T) also returns every grouped instance that is a T, after the entries registered under T
 * itself. All grouped factories run on the first getAll.
 *
 * A factory that throws, or an instance that is not of the asked type, is logged and left out;
 * a factory that threw runs again on the next getAll.
 */
class KernelRegistry : ServiceRegistry {
    private class Entry(factory: () -> Any) {
        val instance: Any by lazy(factory)
    }

    private val entries = LinkedHashMap<Class<*>, MutableList<Entry>>()
    private val grouped = mutableListOf<Entry>()

    @JvmName("registerFactory")
    fun register(serviceClass: Class<*>, supplier: () -> Any) {
        synchronized(entries) {
            if (serviceClass in LookupKeys.groupKeys) {
                grouped.add(Entry(supplier))
            } else {
                entries.getOrPut(serviceClass) { mutableListOf() }.add(Entry(supplier))
            }
        }
    }

    override fun <T : ServiceDescriptor, R : T> register(serviceClass: Class<T>, supplier: () -> R) {
        register(serviceClass as Class<*>, supplier as () -> Any)
    }

    override fun <T : ServiceDescriptor> getAll(isvc: Class<T>): List<T> {
        val (direct, others) = synchronized(entries) { (entries[isvc]?.toList() ?: emptyList()) to grouped.toList() }
        val result = mutableListOf<T>()
        direct.forEach { entry ->
            val instance = build(entry) ?: return@forEach
            if (isvc.isInstance(instance)) {
                result.add(isvc.cast(instance)!!)
            } else {
                Logger.error("kernel", "${instance.javaClass.name} 不是 ${isvc.name}")
            }
        }
        others.forEach { entry ->
            val instance = build(entry) ?: return@forEach
            if (isvc.isInstance(instance)) result.add(isvc.cast(instance)!!)
        }
        return result
    }

    /**
     * The instance of the key with the highest priority (the later one among equals), or null when
     * there is none.
     */
    fun <T : ServiceDescriptor> get(isvc: Class<T>): T? =
        getAll(isvc).fold(null as T?) { best, it -> if (best == null || best.priority <= it.priority) it else best }

    /**
     * The entry's instance, or null when its factory throws. A factory that asks the registry
     * again, e.g. through a host lookup in a constructor, does not see its own entry.
     */
    private fun build(entry: Entry): Any? {
        val inProgress = building.get()!!
        if (!inProgress.add(entry)) return null
        return try {
            entry.instance
        } catch (e: Throwable) {
            Logger.error("kernel", e)
            null
        } finally {
            inProgress.remove(entry)
        }
    }

    private val building = object : ThreadLocal<MutableSet<Entry>>() {
        override fun initialValue(): MutableSet<Entry> = mutableSetOf()
    }
}
