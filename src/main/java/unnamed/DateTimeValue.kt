package unnamed

import java.util.Calendar

/**
 * A point in time (epoch milliseconds, local time zone for day arithmetic).
 */
class DateTimeValue(private val millis: Long) {
    fun millis(): Long = millis

    /**
     * Midnight (local time) of this value's day.
     */
    fun atStartOfDay(): DateTimeValue {
        val c = Calendar.getInstance()
        c.timeInMillis = millis
        c.set(Calendar.HOUR_OF_DAY, 0)
        c.set(Calendar.MINUTE, 0)
        c.set(Calendar.SECOND, 0)
        c.set(Calendar.MILLISECOND, 0)
        return DateTimeValue(c.timeInMillis)
    }

    override fun equals(other: Any?): Boolean = other is DateTimeValue && other.millis == millis

    override fun hashCode(): Int = millis.hashCode()

    override fun toString(): String = "DateTimeValue($millis)"

    companion object {
        @JvmStatic
        fun now(): DateTimeValue = DateTimeValue(System.currentTimeMillis())
    }
}
