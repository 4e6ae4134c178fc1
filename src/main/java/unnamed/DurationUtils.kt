package unnamed

import kotlin.time.Duration

object DurationUtils {
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds

    /**
     * As "H:MM:SS", e.g. 1:05:09.
     */
    fun format(duration: Duration): String {
        val total = duration.inWholeSeconds
        val h = total / 3600
        val m = (total % 3600) / 60
        val s = total % 60
        return String.format("%d:%02d:%02d", h, m, s)
    }
}
