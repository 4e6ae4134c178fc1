package unnamed

import kotlin.time.Duration

/**
 * The user's episode data: unlock records (by the rules of the movie service) and the last
 * synced play position.
 */
class EpisodeRepository private constructor(private val manager: ManagerLifecycle) {

    /**
     * Unlock state of one episode.
     */
    class Record(private val unlocked: Boolean) {
        fun isUnlocked(): Boolean = unlocked
    }

    /**
     * The last play position of the episode being watched.
     */
    inner class Progress {
        fun update(position: Duration) {
            val store = getUserManager(manager)
            store.putString(PROGRESS_KEY, position.inWholeMilliseconds.toString())
            store.flush()
        }
    }

    fun getRecord(key: EpisodeLockKey): Record {
        val info = MovieManagerProvider.of(manager).buildPlayInfo(PlayInfo(key.movieId, key.index))
        return Record(info.isReady)
    }

    fun progress(): Progress = Progress()

    companion object {
        private const val PROGRESS_KEY = "::movie::sdk::orm::lastprogress"

        @JvmStatic
        fun of(manager: ManagerLifecycle): EpisodeRepository = EpisodeRepository(manager)
    }
}
