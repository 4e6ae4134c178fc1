package unnamed

/**
 * The kind of a log entry. value and eventId are the same id, the constant's name; LogEntry.eventId
 * holds it.
 */
enum class EventType {
    BIGDATA,
    EXCEPTION;

    val value: String
        get() = name

    val eventId: String
        get() = value
}
