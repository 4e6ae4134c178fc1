package unnamed

/**
 * Access checks of the movie section for the current user.
 */
class MovieStore private constructor(private val manager: ManagerLifecycle) {

    class Access(val allowed: Boolean)

    class Lookup(val isSuccess: Boolean)

    /**
     * The id of the signed-in user.
     */
    val userId: String
        get() = getUserManager(manager).getUid().toString()

    /**
     * Whether the episode may be played (free or unlocked).
     */
    fun checkAccess(key: EpisodeKey): Access =
        Access(EpisodeRepository.of(manager).getRecord(EpisodeLockKey(key.movieId, key.index)).isUnlocked())

    /**
     * Succeeds when the episode of the record may be played.
     */
    fun contains(record: PlayRecord): Lookup =
        Lookup(EpisodeRepository.of(manager).getRecord(EpisodeLockKey(record.movieId, record.index)).isUnlocked())

    companion object {
        @JvmStatic
        fun of(manager: ManagerLifecycle): MovieStore = MovieStore(manager)

        @JvmStatic
        fun get(manager: ManagerLifecycle): MovieStore = MovieStore(manager)
    }
}
