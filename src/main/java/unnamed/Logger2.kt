package unnamed

/**
 * The message type is generic, and the chain and args are passed through to the implementation.
 */
interface Logger2<T> {

    /**
     * Logs a [message] at the given [priority] with the given [tag], passing the call [chain]
     * and the [args] along.
     */
    fun log(tag: String, message: T, priority: Int, chain: LogChain, vararg args: Any?)
}
