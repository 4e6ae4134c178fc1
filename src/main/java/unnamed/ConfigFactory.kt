package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Scanner settings.
 */
class ConfigFactory private constructor() {
    /** Interval of the automatic Wi-Fi scans. */
    fun scanDelay(): Duration = DEFAULT_SCAN_DELAY

    companion object {
        private val DEFAULT_SCAN_DELAY = 30.seconds
        private val instance = ConfigFactory()

        fun of(config: Any?): ConfigFactory = instance
    }
}
