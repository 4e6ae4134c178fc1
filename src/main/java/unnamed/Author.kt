package unnamed

/**
 * An author (uploader) of a movie.
 */
interface Author {
    val name: String?
}
