package unnamed

import kotlin.time.Duration

object TimeUtils {
    fun toMillis(context: LogContext): Long = context.time

    fun toSeconds(duration: Duration): Long = duration.inWholeSeconds
}
