package unnamed

/**
 * Either address may be absent; both default to null.
 */
data class IPAddress(
    /**
     * the IPv4 address.
     */
    val ipv4: String? = null,

    /**
     * the ipv6 address.
     */
    val ipv6: String? = null,
)
