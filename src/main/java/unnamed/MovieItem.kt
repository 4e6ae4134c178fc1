package unnamed

import com.dalvenix.movie.core.EPISODE_PURCHASE_TYPE

/**
 * A movie with its unlock settings; each is null when the movie does not set it and the movie
 * config applies.
 */
interface MovieItem : MediaItem {
    /**
     * How locked episodes are unlocked.
     */
    fun paidType(): EPISODE_PURCHASE_TYPE?

    /**
     * Episodes before this index are free.
     */
    fun end(): Int?

    /**
     * How many episodes one unlock opens.
     */
    fun adStreak(): Int?
}
