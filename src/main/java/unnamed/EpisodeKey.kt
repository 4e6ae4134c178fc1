package unnamed

/**
 * One episode of a movie: movie id and zero-based episode index.
 */
data class EpisodeKey(val movieId: Int, val index: Int)
