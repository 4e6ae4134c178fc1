package unnamed

/**
 * Loads single episodes of a movie through the movie service.
 */
class EpisodeScheduler {

    /**
     * Result of one load: value is the episode, null when the load failed.
     */
    class Result(val value: Episode?) {
        fun isSuccess(): Boolean = value != null

        override fun toString(): String = "EpisodeScheduler.Result($value)"
    }

    /**
     * Loads the episode at request.position of request.anchor; callback gets the result on the main
     * thread (the pager binds it). An anchor that is not a loaded movie fails at once.
     */
    fun load(request: EpisodeRequest, callback: (Result) -> Unit) {
        val movie = request.anchor as? MovieItem
        if (movie == null) {
            callback(Result(null))
            return
        }
        val task = MovieManagerProvider.of(getApplication()).loadEpisodeClips(movie, request.position)
        task.then { clip, _ -> runOnUi { callback(Result(clip)) } }
        task.onFailure { runOnUi { callback(Result(null)) } }
    }
}
