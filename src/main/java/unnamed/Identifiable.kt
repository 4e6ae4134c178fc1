package unnamed

/**
 * A component known to the kernel by a fixed id, whose configuration is fetched by loadConfig.
 */
interface Identifiable : ServiceDescriptor {
    val id: SubManagerId

    fun loadConfig()
}
