package unnamed

/**
 * Entry to the kernel registry that the app module registers its services in.
 */
object Kernel {
    fun get(): Kernel = this

    fun registry(): KernelRegistry = FoundationHolder.get().registry
}
