package unnamed

import com.dalvenix.movie.core.EPISODE_PURCHASE_TYPE
import java.net.URL

/**
 * A movie known from the movie API or from a list entry. settings and status are not part of these
 * sources, so reading them throws.
 */
open class MovieData(
    override val id: Int,
    override val name: String,
    override val count: Int,
    override val index: Int = 0,
    override val optionalSize: Int? = null,
    override val items: List<AuthorName> = emptyList(),
    // Not stored with the movie info (an interface type gson cannot rebuild); a stored movie only
    // serves its unlock settings and its authors.
    @Transient override val details: NamedEntity = VideoMeta(),
    private val paidType: EPISODE_PURCHASE_TYPE? = null,
    private val freeEnd: Int? = null,
    private val adStreak: Int? = null,
    override val tags: List<String> = emptyList(),
) : MovieItem {
    override val isEnabled2: Boolean get() = true
    override val isEnabled: Boolean get() = true
    override val settings: ModuleSettings
        get() = throw IllegalStateException("movie $id has no module settings")
    override val status: ModuleStatus
        get() = throw IllegalStateException("movie $id has no module status")

    override fun paidType(): EPISODE_PURCHASE_TYPE? = paidType

    override fun end(): Int? = freeEnd

    override fun adStreak(): Int? = adStreak

    override fun equals(other: Any?): Boolean = other is MovieData && other.id == id

    override fun hashCode(): Int = id

    override fun toString(): String = "MovieData(id=$id, name=$name, count=$count)"
}

/**
 * One episode of a movie with its video metadata.
 */
open class EpisodeData(
    private val movie: MediaItem,
    private val index: Int,
    override val details: NamedEntity,
    override val episodeId: Int = index,
) : NumberedEpisode {
    override val name: String get() = movie.name
    override val isEnabled: Boolean get() = true
    override val tags: List<String> get() = emptyList()
    override val settings: ModuleSettings
        get() = throw IllegalStateException("episode ${movie.id}/$index has no module settings")
    override val status: ModuleStatus
        get() = throw IllegalStateException("episode ${movie.id}/$index has no module status")

    override fun movie(): MediaItem = movie

    override fun episodeIndex(): Int = index

    override fun equals(other: Any?): Boolean =
        other is EpisodeData && other.movie.id == movie.id && other.index == index

    override fun hashCode(): Int = movie.id * 31 + index

    override fun toString(): String = "EpisodeData(movie=${movie.id}, index=$index)"
}

/**
 * The video metadata of a playable url.
 */
fun videoMetaOf(url: String?, title: String = ""): VideoMeta = VideoMeta().apply {
    text = title
    videoUrl = url?.let { runCatching { URL(it) }.getOrNull() }
}
