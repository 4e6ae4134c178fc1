package unnamed

/**
 * Ids of the kernel's capability modules.
 */
enum class CapabilityHolder(private val uuid: String) {
    WIFI("a60e2a8a-3e43-4f5d-bb50-7ec9f18a1be0");

    fun key(): SubManagerId = SubManagerId(uuid)
}
