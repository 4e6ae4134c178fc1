package unnamed

import android.content.Context

/**
 * The movie service: the clip being played, the per-page video players and the movie data
 * requests (movie, episode lists, clips) and the unlock rules.
 */
interface EpisodePlayer {
    val id: SubManagerId

    /**
     * The clip (a MediaItem or an Episode) currently played, null when none.
     */
    val clip: ModuleDescriptor?

    /**
     * Whether the episode list says the movies are paid content.
     */
    val isPaid: Boolean

    fun createRepository(context: Context): MovieRepository

    /**
     * A new store of video players by page index, for one episode pager.
     */
    fun getDispatcher(): ItemProvider2

    fun loadMovie(movieId: Int): PendingResult<MovieItem>

    fun loadEpisodeList(fid: PageRequest): PendingResult<PagedList<MovieItem>>

    fun loadEpisodeListAndSync(fid: PageRequest): PendingResult<PagedList<MovieItem>>

    fun loadEpisodeClips(movie: MovieItem, index: Int): PendingResult<EpisodeClip>

    fun loadClipsBatch(info: Map<MovieItem, List<Int>>): PendingResult<List<EpisodeClip>>

    fun unlockEpisodes(playInfo: PlayInfo, ad: Boolean)

    /**
     * How an episode is unlocked.
     */
    fun buildPlayInfo(info: PlayInfo): ShareContent
}
