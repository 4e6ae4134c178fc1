/*
 * Keeps the currently selected clip and a paid flag, and loads movies, episode lists and clips
 * from the remote API through PendingResult chains. Each load method launches a private loader.
 * Most loaders send a request, pass the raw JsonResponse to a converter that fills an intermediate
 * PendingResult, then attach a handler that completes or fails the caller's promise. The batch
 * loader instead calls api.execute on the application executor, once per movie. unlockEpisodes
 * writes local progress records before reporting to the server, and buildPlayInfo decides from
 * stored season, movie and config data whether an episode is free, unlocked or locked.
 */
package unnamed

import android.content.Context
import com.dalvenix.link.foundation.native_.JsonModelResponse
import com.dalvenix.link.foundation.native_.JsonResponse
import com.dalvenix.movie.core.EPISODE_PURCHASE_TYPE

/**
 * Combines PushBase behaviour with the EpisodePlayer contract; clip and isPaid are read-only to
 * callers and change only through setClip and setPaid.
 */
open class EpisodePlayerImpl : PushBase(), EpisodePlayer {

    /**
     * 管理器ID
     */
    override val id: SubManagerId = SubManagerIdFactory.create()

    /**
     * Holds only null, an EpisodeClipImpl or an EpisodeClipImplB, because setClip converts every
     * other input before storing it.
     */
    private var currentClip: ModuleDescriptor? = null
    override val clip: ModuleDescriptor?
        get() = currentClip

    /**
     * Stores existing EpisodeClipImpl and EpisodeClipImplB instances as they are, and builds and
     * binds a new clip for a MovieItem or EpisodeClip. Any value that fits no branch is logged and
     * stored as null, so passing it clears the previous clip.
     */
    open fun setClip(value: ModuleDescriptor?) {
        this.currentClip = when (value) {
            null -> {
                null
            }

            is EpisodeClipImpl -> {
                value
            }

            is EpisodeClipImplB -> {
                value
            }

            is MovieItem -> {
                // A plain MovieItem becomes a clip keyed only by its movie id, with the item bound
                // to it.
                EpisodeClipImpl.of(value.id).also { it.bind(value) }
            }

            is EpisodeClip -> {
                // The factory result is null-safe, so if EpisodeClipImplB.of returns null for this
                // movie id and episode index, the current clip becomes null.
                EpisodeClipImplB.of(value.movie().id, value.episodeIndex())
                    ?.also { it.bind(value) }
            }

            else -> {
                Logger.d(
                    "movie-imp", "当前播放的Clip格式错误: ${value::class.java.canonicalName}"
                )
                null
            }
        }
    }

    /**
     * Set by EpisodeListHandler only when the first page of the episode list loads.
     */
    private var paid: Boolean = false
    override val isPaid: Boolean
        get() = paid

    open fun setPaid(value: Boolean) {
        this.paid = value
    }

    private val eventQueue: PendingResult<ReportInfo> = PendingResult()
    open val queue: PendingResult<ReportInfo>
        get() = eventQueue

    override fun createRepository(context: Context): MovieRepository {
        return MovieRepositoryFactory.create(context)
    }

    override fun getDispatcher(): ItemProvider2 {
        return MovieRepositoryFactory.dispatcher()
    }

    /**
     * Requests the movie's first episode and builds the MovieItem from the movie part of that clip
     * response.
     */
    override fun loadMovie(movieId: Int): PendingResult<MovieItem> {
        return PendingResult<MovieItem>().launch {
            MovieLoader(movieId).invoke(it)
        }
    }

    /**
     * Unlike loadEpisodeListAndSync, this uses the season list request and never changes isPaid.
     */
    override fun loadEpisodeList(fid: PageRequest): PendingResult<PagedList<MovieItem>> {
        return PendingResult<PagedList<MovieItem>>().launch {
            SeasonListLoader(fid).invoke(it)
        }
    }

    /**
     * Passes this player to the loader so that loading page 0 also updates isPaid.
     */
    override fun loadEpisodeListAndSync(fid: PageRequest): PendingResult<PagedList<MovieItem>> {
        return PendingResult<PagedList<MovieItem>>().launch {
            EpisodeListLoader(fid, this@EpisodePlayerImpl).invoke(it)
        }
    }

    override fun loadEpisodeClips(
        movie: MovieItem, index: Int,
    ): PendingResult<EpisodeClip> {
        return PendingResult<EpisodeClip>().launch {
            ClipLoader(movie, index).invoke(it)
        }
    }

    /**
     * Movies whose episode list is empty are skipped, so an empty map, or one with only empty
     * lists, completes with an empty list.
     */
    override fun loadClipsBatch(info: Map<MovieItem, List<Int>>): PendingResult<List<EpisodeClip>> {
        return PendingResult<List<EpisodeClip>>().launch {
            BatchClipLoader(info).invoke(it)
        }
    }

    private class SeasonListLoader(val fid: PageRequest) : (PendingResult<PagedList<MovieItem>>) -> Unit {
        override fun invoke(promise: PendingResult<PagedList<MovieItem>>) {
            // Request building, sending and chaining all run on the application executor, not on
            // the calling thread.
            getApplication().executor().execute {
                val api = ApiFactory.get(getApplication())
                val request = seasonListRequest(fid)
                val response = PendingResult<JsonModelResponse<SeasonListPayload>>()
                // SeasonListParser only converts the JSON; SeasonListHandler, attached to the
                // intermediate result, decides success or failure.
                api.send(request).then(SeasonListParser(response))
                response.then(SeasonListHandler(promise))
            }
        }
    }

    private class SeasonListHandler(val promise: PendingResult<PagedList<MovieItem>>) :
        (JsonModelResponse<SeasonListPayload>, ResponseCallback<JsonModelResponse<SeasonListPayload>>) -> Unit {
        override fun invoke(
            response: JsonModelResponse<SeasonListPayload>,
            resolver: ResponseCallback<JsonModelResponse<SeasonListPayload>>
        ) {
            // A non-success code fails the promise without setting a result.
            if (!response.code.isSuccess()) {
                promise.fail()
                return
            }
            // A success code with null data throws here instead of failing the promise.
            promise.setResult(response.data!!.toPagedList())
            promise.complete()
        }
    }

    private class SeasonListParser(val promise: PendingResult<JsonModelResponse<SeasonListPayload>>) :
        (JsonResponse, ResponseCallback<JsonResponse>) -> Unit {
        override fun invoke(
            response: JsonResponse, resolver: ResponseCallback<JsonResponse>
        ) {
            this.promise.setResult(response.toMovieResponse<SeasonListPayload>())
            this.promise.complete()
        }
    }

    private class EpisodeListLoader(
        val fid: PageRequest, val player: EpisodePlayerImpl
    ) : (PendingResult<PagedList<MovieItem>>) -> Unit {
        override fun invoke(promise: PendingResult<PagedList<MovieItem>>) {
            val api = ApiFactory.get(getApplication())
            val request = episodeListRequest(fid)
            val response = PendingResult<JsonModelResponse<ApiPayload>>()
            api.send(request).then(EpisodeListParser(response))
            response.then(EpisodeListHandler(promise, fid, player))
        }
    }

    private class EpisodeListHandler(
        val promise: PendingResult<PagedList<MovieItem>>, val fid: PageRequest, val player: EpisodePlayerImpl
    ) : (JsonModelResponse<ApiPayload>, ResponseCallback<JsonModelResponse<ApiPayload>>) -> Unit {
        override fun invoke(
            response: JsonModelResponse<ApiPayload>,
            resolver: ResponseCallback<JsonModelResponse<ApiPayload>>
        ) {
            if (!response.code.isSuccess()) {
                promise.fail()
                return
            }
            // The promise is completed before isPaid is set, and the flag is written only for page
            // 0. It takes response.data.isDeleted and is false when that value is absent.
            promise.setResult(response.data!!.toPagedList())
            promise.complete()
            if (fid.page == 0) {
                player.setPaid(response.data?.isDeleted == true)
            }
        }
    }

    private class EpisodeListParser(val promise: PendingResult<JsonModelResponse<ApiPayload>>) :
        (JsonResponse, ResponseCallback<JsonResponse>) -> Unit {
        override fun invoke(
            response: JsonResponse, resolver: ResponseCallback<JsonResponse>
        ) {
            this.promise.setResult(response.toMovieResponse<ApiPayload>())
            this.promise.complete()
        }
    }

    /**
     * Loads one clip for a zero-based episode index of a movie.
     */
    private class ClipLoader(val movie: MovieItem, val episode: Int) : (PendingResult<EpisodeClip>) -> Unit {
        override fun invoke(promise: PendingResult<EpisodeClip>) {
            val api = ApiFactory.get(getApplication())
            val request = episodeRequest()
            request.builder().setMovieId(movie.id)
            val builder = request.builder()
            // The zero-based index passes through toOneBased before it goes into the request.
            builder.setEpisodes(listOf(episode).map { it.toOneBased() })
            val response = PendingResult<JsonModelResponse<ClipPayload>>()
            // Here ClipHandler does the JSON conversion and ClipParser checks the result. This is
            // the reverse of how the names are used in the list chains.
            api.send(request).then(ClipHandler(response))
            response.then(ClipParser(promise, movie))
        }
    }

    private class MovieLoader(val movieId: Int) : (PendingResult<MovieItem>) -> Unit {
        override fun invoke(promise: PendingResult<MovieItem>) {
            val api = ApiFactory.get(getApplication())
            val request = episodeRequest()
            request.builder().setMovieId(movieId)
            // Only the first episode is requested, because the caller needs the movie data that
            // comes back with it.
            request.builder().setEpisodes(listOf(0.toOneBased()))
            val response = PendingResult<JsonModelResponse<ClipPayload>>()
            api.send(request).then(MovieResponseHandler(response))
            response.then(MovieResponseParser(promise))
        }
    }

    private class BatchClipLoader(val info: Map<MovieItem, List<Int>>) : (PendingResult<List<EpisodeClip>>) -> Unit {
        override fun invoke(promise: PendingResult<List<EpisodeClip>>) {
            // Sends one blocking request per movie, one after another. Failed codes and null
            // episode lists add nothing, and the promise is always completed, never failed, even
            // when every request fails.
            getApplication().executor().execute {
                val lists = mutableListOf<EpisodeClip>()
                info.filter { it.value.isNotEmpty() }.forEach { (movie, episodes) ->
                    val api = ApiFactory.get(getApplication())
                    val request = episodeRequest()
                    request.builder().setMovieId(movie.id)
                    val builder = request.builder()
                    builder.setEpisodes(episodes.map { it.toOneBased() })
                    val response = api.execute(request)
                    val model = response.toMovieResponse<ClipPayload>()
                    if (model.code.isSuccess()) {
                        // A success code with null data throws at this point.
                        val clips = model.data!!.episodes
                        if (clips != null) {
                            lists.addAll(clips.map { it.toEpisodeClip(movie) })
                        }
                    }
                }
                promise.setResult(lists)
                promise.complete()
            }
        }
    }

    /**
     * Fails the promise on a non-success code, a null episode list or an empty converted list.
     * Otherwise it returns only the first clip, even if the server sent several.
     */
    private class ClipParser(
        val promise: PendingResult<EpisodeClip>, val movie: MovieItem
    ) : (JsonModelResponse<ClipPayload>, ResponseCallback<JsonModelResponse<ClipPayload>>) -> Unit {
        override fun invoke(
            response: JsonModelResponse<ClipPayload>,
            resolver: ResponseCallback<JsonModelResponse<ClipPayload>>
        ) {
            if (!response.code.isSuccess()) {
                promise.fail()
                return
            }
            val episodes = response.data!!.episodes ?: run {
                promise.fail()
                return
            }
            val clips = episodes.map { it.toEpisodeClip(movie) }
            if (clips.isEmpty()) {
                promise.fail()
                return
            }
            promise.setResult(clips.first())
            promise.complete()
        }
    }

    private class ClipHandler(val promise: PendingResult<JsonModelResponse<ClipPayload>>) :
        (JsonResponse, ResponseCallback<JsonResponse>) -> Unit {
        override fun invoke(
            response: JsonResponse, resolver: ResponseCallback<JsonResponse>
        ) {
            this.promise.setResult(response.toMovieResponse<ClipPayload>())
            this.promise.complete()
        }
    }

    private class MovieResponseHandler(val promise: PendingResult<JsonModelResponse<ClipPayload>>) :
        (JsonResponse, ResponseCallback<JsonResponse>) -> Unit {
        override fun invoke(
            response: JsonResponse, resolver: ResponseCallback<JsonResponse>
        ) {
            this.promise.setResult(response.toMovieResponse<ClipPayload>())
            this.promise.complete()
        }
    }

    private class MovieResponseParser(val promise: PendingResult<MovieItem>) :
        (JsonModelResponse<ClipPayload>, ResponseCallback<JsonModelResponse<ClipPayload>>) -> Unit {
        override fun invoke(
            response: JsonModelResponse<ClipPayload>,
            resolver: ResponseCallback<JsonModelResponse<ClipPayload>>
        ) {
            // Does not check the response code. The only failure cases are missing data and a
            // missing movie.
            if (response.data?.movie == null) {
                promise.fail()
                return
            }
            promise.setResult(response.data!!.movie!!.toMovie())
            promise.complete()
        }
    }

    /**
     * Converts the unlock report response. unlockEpisodes hands it a fresh PendingResult and keeps
     * no reference to it.
     */
    private class ReportResponseParser(val promise: PendingResult<JsonModelResponse<ReportInfo>>) :
        (JsonResponse, ResponseCallback<JsonResponse>) -> Unit {
        override fun invoke(
            response: JsonResponse, resolver: ResponseCallback<JsonResponse>
        ) {
            this.promise.setResult(response.toMovieResponse<ReportInfo>())
            this.promise.complete()
        }
    }

    /**
     * Returns early if buildPlayInfo reports the episode as ready. In SEQ mode it marks episodes
     * valid, counting up from playInfo.episode(). An ad unlock covers one episode; otherwise it
     * covers item.ids.size episodes. For example, episode 5 with three ids marks 5, 6 and 7. The
     * server report is then sent in every non-ready case.
     */
    override fun unlockEpisodes(playInfo: PlayInfo, ad: Boolean) {
        val item = buildPlayInfo(playInfo)
        if (item.isReady) {
            Logger.info("movie-imp", "已经解锁: $playInfo")
            return
        }
        if (item.flow == ExecutionMode.SEQ) {
            val iterations = if (ad) {
                1
            } else {
                item.ids.size
            }
            for (index in 0 until iterations) {
                val episode = playInfo
                // Episode numbers are derived by offset from the starting episode, not read from
                // item.ids.
                val last = episode.episode() + index
                // Uses the stored progress when one exists. Otherwise a new EpisodeProgress is
                // created, so reportProgress writes a record either way.
                val data = episodeProgress(userStore(getApplication()).database())
                    .getEpisode(episode.movieId(), last) ?: EpisodeProgress()
                data.isValid = true
                data.unlockAt = currentTime()
                episodeProgress(userStore(getApplication()).database())
                    .reportProgress(episode.movieId(), last, data)
            }
        }
        // Runs after the local writes and is not awaited, so local unlock state does not depend on
        // the report succeeding.
        ApiFactory.get(getApplication()).send(playInfo.toRequest())
            .then(ReportResponseParser(PendingResult()))
    }

    /**
     * freeEnd comes from the season record's end if present, otherwise the movie's end, otherwise
     * the configured episodeRewardMinParse value. Any episode below freeEnd is free.
     */
    override fun buildPlayInfo(info: PlayInfo): ShareContent {
        val movie = movieRecords(movieStore(getApplication()).database()).select(info.movieId())

        // 如果有模型数据，使用模型数据进行初始化
        val freeEnd = seasonRecords(userStore(getApplication()).database()).query(info.movieId())?.end()
            ?: (movie?.end() ?: movieConfig(movieCore(getApplication())).episodeRewardMinParse())
        return when {
            // 免费
            (info.episode() < freeEnd) -> {
                ShareContentData(
                    true,
                    ExecutionMode.SEQ,
                    EPISODE_PURCHASE_TYPE.FREE,
                    (info.episode() until freeEnd).toList()
                )
            }

            else -> {
                val progress = episodeProgress(userStore(getApplication()).database())
                    .getEpisode(info.movieId(), info.episode())

                when {
                    // 已解锁
                    (progress?.isValid == true) -> {
                        ShareContentData(
                            true,
                            ExecutionMode.SEQ,
                            movie?.paidType() ?: movieConfig(movieCore(getApplication())).defaultPaidType(),
                            listOf(info.episode())
                        )
                    }
                    // 未解锁
                    else -> {
                        // Locked: with episode 10 and adStreak 3 the ids are [10, 11, 12], the
                        // episodes one unlock would cover. An adStreak of 0 or less gives an empty
                        // list.
                        val adStreak = movie?.adStreak() ?: movieConfig(movieCore(getApplication())).adStreak()
                        ShareContentData(
                            false,
                            ExecutionMode.SEQ,
                            movie?.paidType() ?: movieConfig(movieCore(getApplication())).defaultPaidType(),
                            (info.episode() until info.episode() + adStreak).toList()
                        )
                    }
                }
            }
        }
    }

}
