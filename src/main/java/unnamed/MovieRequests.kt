package unnamed

import com.dalvenix.movie.core.EPISODE_PURCHASE_TYPE

/**
 * The episode request; fill its body through builder().
 */
fun episodeRequest(): ApiRequest<ClipPayload, EpisodeApi.EpisodeBody> =
    ApiRequest(EpisodeApi.EpisodeBody(), EpisodeApi.EPISODE_PATH)

fun ApiRequest<ClipPayload, EpisodeApi.EpisodeBody>.builder(): EpisodeApi.EpisodeBody = data

fun seasonListRequest(page: PageRequest): ApiRequest<SeasonListPayload, PageRequest> =
    ApiRequest(page, EpisodeApi.SEASON_LIST_PATH)

fun episodeListRequest(page: PageRequest): ApiRequest<ApiPayload, PageRequest> =
    ApiRequest(page, EpisodeApi.EPISODE_LIST_PATH)

/**
 * The server counts episodes from 1.
 */
fun Int.toOneBased(): Int = EpisodeUtils.toOneBased(this)

fun currentTime(): Long = System.currentTimeMillis()

/**
 * The local stores of the movie section.
 */
class MovieDatabase private constructor() {
    private val registry: ProviderLookup by lazy { DaoRegistry() }

    fun database(): ProviderLookup = registry

    companion object {
        internal val instance = MovieDatabase()
    }
}

fun userStore(manager: ManagerLifecycle): MovieDatabase = MovieDatabase.instance

fun movieStore(manager: ManagerLifecycle): MovieDatabase = MovieDatabase.instance

private val localEpisodeInfo by lazy { EpisodeInfoStore() }

/**
 * The per-episode user data: the registered store, or the local one when none is registered.
 */
fun episodeProgress(db: ProviderLookup): IOrmUserEpisodeInfo =
    (runCatching { db.find(getEpisodeInfoId()) }.getOrNull() as? IOrmUserEpisodeInfo) ?: localEpisodeInfo

private val movieInfo by lazy { MovieInfoRepository() }

/**
 * The stored movie info (MovieInfoRepository).
 */
fun movieRecords(db: ProviderLookup): IOrmMovieInfo = movieInfo

fun seasonRecords(db: ProviderLookup): IOrmMovieInfo = movieInfo

fun movieCore(manager: ManagerLifecycle): ManagerLifecycle = manager

/**
 * The unlock defaults of the movie config.
 */
class MovieUnlockConfig(private val config: IMovieConfig) {
    /**
     * Episodes before this index are free.
     */
    fun episodeRewardMinParse(): Int = config.getMinCount()

    fun defaultPaidType(): EPISODE_PURCHASE_TYPE = config.getPurchaseType()

    /**
     * Episodes opened by one unlock.
     */
    fun adStreak(): Int = config.getMaxCount()
}

/** The movie config the kernel holds (see MovieServices), or a fresh one before the kernel has it. */
internal val sharedMovieConfig: IMovieConfig
    get() = Kernel.get().registry().get(IMovieConfig::class.java) ?: MovieConfig()

fun movieConfig(core: ManagerLifecycle): MovieUnlockConfig = MovieUnlockConfig(sharedMovieConfig)
