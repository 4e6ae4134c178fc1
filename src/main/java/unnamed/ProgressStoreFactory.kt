package unnamed

/**
 * Gives the progress store of an episode repository.
 */
object ProgressStoreFactory {
    @JvmStatic
    fun create(repository: EpisodeRepository): EpisodeRepository? = repository
}
