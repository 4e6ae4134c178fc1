package unnamed

/**
 * The channel log entries are posted on: each posted entry goes to every registered dispatcher.
 */
fun eventChannel(app: Any?): EventChannel = EventChannel

object EventChannel {
    fun post(entry: () -> LogEntry) {
        MonitorDispatcher.dispatchEvents(listOf(entry()))
    }
}
