package unnamed

/**
 * The ids a LogEntry is built with: a LogEvent gives LOG, a Throwable EXCEPTION. EXCEPTION shares
 * its id with EventType.EXCEPTION, so the dispatchers treat such entries as exceptions.
 */
enum class LogType(val id: String) {
    LOG("log"),
    EXCEPTION(EventType.EXCEPTION.value)
}
