package unnamed

/**
 * What a keep-alive start finds under KeepAliveTarget.key(); stop() hands it the daily event.
 */
interface KeepAliveComponent {
    fun stop()
}
