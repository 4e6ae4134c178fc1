package unnamed

/**
 * The ids a LogEntry is built with: a LogEvent gives LOG, a Throwable EXCEPTION. The id is the
 * constant's name, so EXCEPTION shares its id with EventType.EXCEPTION and the dispatchers treat
 * such entries as exceptions.
 */
enum class LogType {
    LOG,
    EXCEPTION;

    val id: String
        get() = name
}
