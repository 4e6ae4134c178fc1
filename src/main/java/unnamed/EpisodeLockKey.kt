package unnamed

/**
 * The episode whose lock state is asked: movie id and zero-based episode index.
 */
data class EpisodeLockKey(val movieId: Int, val index: Int)
