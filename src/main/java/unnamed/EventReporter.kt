package unnamed

/**
 * A reporter of log entries. report() posts one big-data event to every registered reporter.
 */
internal abstract class EventReporter : MonitorDispatcher() {
    companion object {
        /**
         * Wraps the event in a BIGDATA log entry and hands it to the dispatchers.
         */
        fun report(event: Any?) {
            MonitorDispatcher.dispatchEvents(listOf(LogEntry(EventType.BIGDATA.value, event)))
        }
    }
}
