package unnamed

/**
 * An episode with its own episode id (used as the cache key of loaded episodes).
 */
interface NumberedEpisode : Episode {
    val episodeId: Int
}
