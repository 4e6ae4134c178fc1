package unnamed

/**
 * Build stamps are written the same way as other times; see TimeFormatter.
 */
object Timestamps {
    fun stamp(millis: Long): String = TimeFormatter.format(millis)
}
