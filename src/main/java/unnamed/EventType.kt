package unnamed

/**
 * The kind of a log entry. value and eventId are the same id; LogEntry.eventId holds it.
 */
enum class EventType(val value: String) {
    BIGDATA("bigdata"),
    EXCEPTION("exception");

    val eventId: String
        get() = value
}
