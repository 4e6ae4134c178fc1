package unnamed

/**
 * A running keep-alive component that can be stopped.
 */
interface KeepAliveComponent {
    fun stop()
}
