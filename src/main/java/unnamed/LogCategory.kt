package unnamed

/**
 * The category a keep-alive event is posted under; code() is the LogEntry id.
 */
enum class LogCategory {
    BIGDATA;

    fun code(): String = EventType.valueOf(name).value
}
