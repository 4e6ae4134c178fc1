package unnamed

/**
 * Movie list and episode requests of the movie service, under /movie/ like the other movie paths.
 */
class EpisodeApi {
    companion object {
        val EPISODE_PATH = "/movie/episode"
        val SEASON_LIST_PATH = "/movie/seasonList"
        val EPISODE_LIST_PATH = "/movie/episodeList"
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
