package unnamed

import com.dalvenix.movie.core.EPISODE_PURCHASE_TYPE
import kotlin.time.Duration

/**
 * Configuration of the movie section: remote config loading, purchase type, episode counts and
 * cache and paging settings. The kernel holds one (see MovieServices); SdkConfig loads it at start.
 */
interface IMovieConfig : SubConfigManager {
    override val priority: Int

    override fun loadConfig()

    fun getPurchaseType(): EPISODE_PURCHASE_TYPE

    fun getCacheDuration(): Duration

    fun getTags(): List<String>

    fun getPageSize(): Int

    fun getMaxCacheSize(): Long

    fun getRetryDelay(): Duration

    fun isPreloadEnabled(): Boolean

    fun getExpireDuration(): Duration

    /**
     * Number of free episodes at the start of a movie.
     */
    fun getMinCount(): Int

    fun getTimeoutDuration(): Duration

    fun isVipEnabled(): Boolean

    fun getExcludedTags(): List<String>

    fun isEnabled3(): Boolean

    /**
     * Number of episodes one unlock opens.
     */
    fun getMaxCount(): Int

    fun getSchemaVersion(): Int
}
