package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

/**
 * Converts between list entries (EpisodeBean) and media items.
 */
object MediaItemMapper {
    /**
     * The movie of a list entry; its optionalSize is the episode to start at. Its authors are those
     * of the movie data stored when the list was loaded.
     */
    @JvmStatic
    fun fromEpisode(bean: EpisodeBean): MediaItem =
        MovieData(id = bean.id, name = bean.name, count = bean.updateNum, optionalSize = bean.current,
            items = movieRecords(movieStore(getApplication()).database()).select(bean.id)?.items.orEmpty().map { AuthorName(it.name) })

    @JvmStatic
    fun toEpisode(item: MediaItem): EpisodeBean = EpisodeBeanFactory.create(item)
}
