package unnamed

import com.dalvenix.movie.core.EPISODE_PURCHASE_TYPE

/**
 * Reply of the episode API: the movie and the requested episodes.
 */
class ClipPayload {
    @JsonField("1")
    var movie: MovieEntry? = null

    @JsonField("2")
    var episodes: List<ClipEntry>? = null

    /**
     * A movie as the episode API sends it.
     */
    class MovieEntry {
        @JsonField("1")
        var id: Int = 0

        @JsonField("2")
        var name: String = ""

        @JsonField("3")
        var cover: String? = null

        @JsonField("4")
        var count: Int = 0

        @JsonField("5")
        var paidType: Int? = null

        @JsonField("6")
        var freeEnd: Int? = null

        @JsonField("7")
        var adStreak: Int? = null

        @JsonField("8")
        var authors: List<String>? = null

        @JsonField("9")
        var tags: List<String>? = null

        /**
         * The movie; it is also stored (movieRecords) for the unlock rules.
         */
        fun toMovie(): MovieItem = MovieData(
            id = id,
            name = name,
            count = count,
            items = authors.orEmpty().map { AuthorName(it) },
            details = videoMetaOf(null, name).apply { openUrl = cover?.let { runCatching { java.net.URL(it) }.getOrNull() } },
            paidType = paidType?.let { EPISODE_PURCHASE_TYPE.FromValue(it) },
            freeEnd = freeEnd,
            adStreak = adStreak,
            tags = tags.orEmpty(),
        ).also { movieRecords(movieStore(getApplication()).database()).save(it.id, it) }
    }

    /**
     * One episode: its 1-based number, id and video url.
     */
    class ClipEntry {
        @JsonField("1")
        var number: Int = 1

        @JsonField("2")
        var id: Int = 0

        @JsonField("3")
        var videoUrl: String? = null

        @JsonField("4")
        var title: String = ""

        fun toEpisodeClip(movie: MovieItem): EpisodeClip =
            EpisodeData(movie, number - 1, videoMetaOf(videoUrl, title), id)
    }
}
