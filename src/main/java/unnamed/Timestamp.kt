package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A calendar day in local time; its text form is "yyyy-MM-dd", so keys built from it change at
 * midnight.
 */
class Timestamp private constructor(private val day: String) {
    override fun toString(): String = day

    override fun equals(other: Any?): Boolean = other is Timestamp && other.day == day

    override fun hashCode(): Int = day.hashCode()

    companion object {
        fun now(): Timestamp = Timestamp(SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
    }
}
