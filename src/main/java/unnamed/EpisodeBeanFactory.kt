package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

/**
 * Builds the list entry of a media item; it is favoured when the app knows it among the favourites.
 */
object EpisodeBeanFactory {
    @JvmStatic
    fun create(item: MediaItem): EpisodeBean =
        EpisodeBean(
            item.id,
            item.name,
            ((item.details as? VideoMetaSource)?.openUrl ?: "").toString(),
            item.count,
            item.count,
            item.optionalSize,
            KnownFavourites.contains(item.id),
            false
        )
}

/**
 * The favourites the app knows: the movies of the favourites list pages it loaded and those it added
 * or removed since, kept in the user's settings.
 */
object KnownFavourites {
    private const val storageKey = "::movie::favourites"

    fun contains(id: Int): Boolean = load().contains(id)

    fun update(ids: List<Int>, add: Boolean) {
        val known = load().toMutableSet().apply { if (add) addAll(ids) else removeAll(ids) }
        getUserManager(getApplication()).putString(storageKey, known.joinToString(","))
        getUserManager(getApplication()).flush()
    }

    private fun load(): Set<Int> =
        getUserManager(getApplication()).getString(storageKey).orEmpty().split(',').mapNotNull { it.toIntOrNull() }.toSet()
}
