package unnamed

/**
 * The clip of the movie service when one episode is played; bind gives it the episode's data.
 */
class EpisodeClipImplB private constructor(val movieId: Int, val index: Int) : ModuleDescriptor {
    private var episode: EpisodeClip? = null

    fun bind(episode: EpisodeClip) {
        this.episode = episode
    }

    private fun bound(): EpisodeClip =
        episode ?: throw IllegalStateException("clip $movieId/$index is not bound")

    override val settings: ModuleSettings get() = bound().settings
    override val name: String get() = bound().name
    override val isEnabled: Boolean get() = bound().isEnabled
    override val tags: List<String> get() = bound().tags
    override val details: NamedEntity get() = bound().details
    override val status: ModuleStatus get() = bound().status

    override fun toString(): String = "EpisodeClipImplB(movieId=$movieId, index=$index)"

    companion object {
        @JvmStatic
        fun of(movieId: Int, index: Int): EpisodeClipImplB? =
            if (index < 0) null else EpisodeClipImplB(movieId, index)
    }
}
