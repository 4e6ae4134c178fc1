package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

/**
 * Builds the list entry of a media item.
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
            false,
            false
        )
}
