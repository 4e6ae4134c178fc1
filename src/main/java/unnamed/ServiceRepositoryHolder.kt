package unnamed

/**
 * Gives access to the kernel registry that the global ORM entities are registered in.
 */
object ServiceRepositoryHolder {
    fun getHolder(): ServiceRepositoryHolder = this

    fun getServiceRegistry(): KernelRegistry = FoundationHolder.get().registry
}
