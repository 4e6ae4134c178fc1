package unnamed

/**
 * The device clock in whole seconds.
 */
object TimeSource {
    fun currentSeconds(): Long = System.currentTimeMillis() / 1000
}
