package unnamed

/**
 * Local per-episode user data (unlock state), keyed by movie id and zero-based episode index.
 */
interface MovieEpisodeSource {
    val id: ModuleId

    /**
     * Stores the info of one episode; null removes it.
     */
    fun reportProgress(movieId: Int, episodeIndex: Int, model: EpisodeInfo?)

    /**
     * The stored info, or null when there is none.
     */
    fun getEpisode(movieId: Int, episodeIndex: Int): EpisodeInfo?
}
