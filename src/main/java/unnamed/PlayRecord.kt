package unnamed

/**
 * An episode the user wants to play: movie id and zero-based episode index.
 */
data class PlayRecord(val movieId: Int, val index: Int)
