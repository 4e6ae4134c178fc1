package unnamed

/**
 * Asks for the episode at a zero-based position of the anchor movie.
 */
data class EpisodeRequest(val position: Int, val anchor: MovieAnchor)
