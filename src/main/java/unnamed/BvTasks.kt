package unnamed

/**
 * Outcome of a movie lookup task: the data, null when the lookup failed.
 */
class BvResult<T>(private val data: T?) {
    fun isSuccess(): Boolean = data != null

    fun getData(): T? = data
}

/**
 * Asks for one episode (zero-based index) of a movie.
 */
class BvParseRequest(val index: Int, val movie: MediaItem)

/**
 * Asks for a movie by id.
 */
class BvInfoRequest(val movieId: Int)

/**
 * Resolves the episode of a parse request through the movie service.
 */
class BvParseTask {
    fun request(request: BvParseRequest, callback: (BvResult<Episode>) -> Unit) {
        val movie = request.movie as? MovieItem
        if (movie == null) {
            callback(BvResult(null))
            return
        }
        MovieManagerProvider.of(getApplication()).loadEpisodeClips(movie, request.index)
            .then { clip, _ -> callback(BvResult(clip)) }
    }
}

/**
 * Loads a movie by id through the movie service.
 */
class BvInfoTask {
    fun request(request: BvInfoRequest, callback: (BvResult<MediaItem>) -> Unit) {
        MovieManagerProvider.of(getApplication()).loadMovie(request.movieId)
            .then { movie, _ -> callback(BvResult(movie)) }
    }
}
