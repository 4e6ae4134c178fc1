package unnamed

/**
 * One episode of a movie, as played by an episode page.
 */
interface Episode : ModuleDescriptor {
    /**
     * The movie (series) the episode belongs to.
     */
    fun movie(): MediaItem

    /**
     * Zero-based index of the episode in its movie.
     */
    fun episodeIndex(): Int
}

/**
 * The video metadata (with the playable url) of an episode or media item.
 */
fun ModuleDescriptor.video(): VideoMetaSource = details as VideoMetaSource
