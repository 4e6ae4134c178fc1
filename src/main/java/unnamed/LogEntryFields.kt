package unnamed

/*
 * The names the dispatchers read a LogEntry's id and time under: the id is the event id (an
 * EventType value for big-data and exception entries), the time is the context captured when the
 * entry was made.
 */

val LogEntry.eventId: String
    get() = id

val LogEntry.type: String
    get() = id

val LogEntry.eventType: String
    get() = id

val LogEntry.time: LogContext
    get() = context

val LogEntry.eventTime: LogContext
    get() = context
