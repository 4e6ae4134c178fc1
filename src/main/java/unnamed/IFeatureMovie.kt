package unnamed

import kotlin.time.Duration

/**
 * The movie feature: keeps the watch progress of episodes.
 */
interface IFeatureMovie {
    fun saveEpisodeProgress(episode: Episode, progress: Duration)
}
