/*
 * Logger step that uploads each message wrapper to the LogStore while isEnabled is true, otherwise
 * passing it down the chain with the same tag and priority.
 */
package unnamed

class StoreLogger(private val logStore: LogStore) : Logger2<LogMessageWrapper> {
    val isEnabled: Boolean
        get() = true

    override fun log(
        tag: String,
        logMessageWrapper: LogMessageWrapper,
        priority: Int,
        chain: LogChain,
        vararg args: Any?
    ) {
        if (isEnabled) logStore.upload(logMessageWrapper)
        // args is forwarded as a single element, not spread
        else chain.log(tag, logMessageWrapper, priority, args)
    }
}
