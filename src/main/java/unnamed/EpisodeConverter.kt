package unnamed

import com.dalvenix.movie.ui.bean.EpisodeBean

/**
 * Converts between list entries and the movies the lookup tasks work with.
 */
object EpisodeConverter {
    @JvmStatic
    fun toEpisodeInfo(bean: EpisodeBean): MediaItem = MediaItemMapper.fromEpisode(bean)

    @JvmStatic
    fun toEpisodeBean(movie: MediaItem?): EpisodeBean? = movie?.let { EpisodeBeanFactory.create(it) }
}
