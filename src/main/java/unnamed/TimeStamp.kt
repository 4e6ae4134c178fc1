package unnamed

/**
 * A point in time in milliseconds.
 */
data class TimeStamp(val value: Long) {
    fun toLong(): Long = value
}
