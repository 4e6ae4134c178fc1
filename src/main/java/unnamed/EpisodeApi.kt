package unnamed

/**
 * Movie list and episode requests of the movie service. The code names no server path for these
 * three requests: they are missing, and building one of them fails.
 */
class EpisodeApi {
    companion object {
        val EPISODE_PATH: String get() = TODO("path of the episode request: not in the code")
        val SEASON_LIST_PATH: String get() = TODO("path of the season list request: not in the code")
        val EPISODE_LIST_PATH: String get() = TODO("path of the episode list request: not in the code")
        val METHOD = HttpMethod.POST
    }

    /**
     * Asks for some episodes (1-based numbers) of a movie.
     */
    class EpisodeBody {
        @FieldKey("1")
        private var movieId: Int = 0

        @FieldKey("2")
        private var episodes: List<Int> = emptyList()

        fun setMovieId(movieId: Int) {
            this.movieId = movieId
        }

        fun setEpisodes(episodes: List<Int>) {
            this.episodes = episodes
        }
    }
}
