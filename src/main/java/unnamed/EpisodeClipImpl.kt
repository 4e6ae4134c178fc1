package unnamed

/**
 * The clip of the movie service when a whole movie is played; bind gives it the movie's data.
 */
class EpisodeClipImpl private constructor(val movieId: Int) : ModuleDescriptor {
    private var movie: MovieItem? = null

    fun bind(movie: MovieItem) {
        this.movie = movie
    }

    private fun bound(): MovieItem = movie ?: throw IllegalStateException("clip of movie $movieId is not bound")

    override val settings: ModuleSettings get() = bound().settings
    override val name: String get() = bound().name
    override val isEnabled: Boolean get() = bound().isEnabled
    override val tags: List<String> get() = bound().tags
    override val details: NamedEntity get() = bound().details
    override val status: ModuleStatus get() = bound().status

    override fun toString(): String = "EpisodeClipImpl(movieId=$movieId, movie=$movie)"

    companion object {
        @JvmStatic
        fun of(movieId: Int): EpisodeClipImpl = EpisodeClipImpl(movieId)
    }
}
