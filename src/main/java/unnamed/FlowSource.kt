/*
 * Exposes a stream of ConnectState values for callers to observe.
 */
package unnamed

interface FlowSource {
    fun observe(): StateStream<ConnectState>
}
