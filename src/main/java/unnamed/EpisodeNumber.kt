package unnamed

/**
 * Episode numbers as shown to the user.
 */
object EpisodeNumber {
    /**
     * The 1-based number of a zero-based episode index.
     */
    @JvmStatic
    fun of(index: Int): Int = index + 1
}
