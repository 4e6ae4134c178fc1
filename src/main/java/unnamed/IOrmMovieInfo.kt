package unnamed

/**
 * The stored info of each movie (its unlock settings), by movie id.
 */
interface IOrmMovieInfo {
    fun getId(): SubManagerId

    /** The stored info of the movie, or null when there is none. */
    fun select(movieId: Int): MovieItem?

    /** Stores the info of the movie; null removes it. */
    fun save(movieId: Int, movieInfo: MovieData?)

    /** The season (unlock) record of a movie: its stored info. */
    fun query(movieId: Int): MovieItem? = select(movieId)
}
