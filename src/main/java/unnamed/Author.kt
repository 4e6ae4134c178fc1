package unnamed

/**
 * An author (uploader) of a movie.
 */
interface Author {
    val name: String?
}

/** An author known by name, as the movie API sends it. */
class AuthorName(override val name: String?) : Author
