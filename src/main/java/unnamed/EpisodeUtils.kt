package unnamed

import com.dalvenix.movie.core.EPISODE_PURCHASE_TYPE

object EpisodeUtils {
    @JvmStatic
    fun toPurchaseType(value: Int): EPISODE_PURCHASE_TYPE = EPISODE_PURCHASE_TYPE.FromValue(value)

    /**
     * The server counts episodes from 1.
     */
    @JvmStatic
    fun toOneBased(index: Int): Int = index + 1
}
