package unnamed

/**
 * The log context (tag) that the ARP-table readers report their failures under.
 */
object ContextHolder {
    const val context: String = "wifi"
}
