package unnamed

/**
 * Runs block on the flow on the main thread, after the caller has had the flow back, and returns
 * the flow.
 */
fun <T> runDelayed(flow: ConnectStateFlow<T>, block: ConnectStateFlow<T>.() -> Unit): ConnectStateFlow<T> {
    ConnectStateFlow.mainHandler.post { flow.block() }
    return flow
}
