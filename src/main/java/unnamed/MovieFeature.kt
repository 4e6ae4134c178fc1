package unnamed

import kotlin.time.Duration

/**
 * The movie feature of the feature registry (id FeatureKeys.movie()): keeps the last watched
 * position of each episode in the user store.
 */
class MovieFeature : IFeatureMovie, StableIdentifiable {
    override val id: ModuleId = FeatureKeys.movie()
    override val priority: Int = 0

    override fun saveEpisodeProgress(episode: Episode, progress: Duration) {
        val store = getUserManager(getApplication())
        store.putString(keyOf(episode.movie().id, episode.episodeIndex()), progress.inWholeMilliseconds.toString())
        store.flush()
    }

    companion object {
        fun keyOf(movieId: Int, episodeIndex: Int): String =
            "::movie::sdk::orm::episodeprogress::${movieId}::${episodeIndex}"
    }
}
