package unnamed

/**
 * When a log entry was made, in epoch milliseconds.
 */
class LogContext(val time: Long) {
    companion object {
        fun current(): LogContext = LogContext(System.currentTimeMillis())
    }

    override fun toString(): String = "LogContext(time=$time)"
}
