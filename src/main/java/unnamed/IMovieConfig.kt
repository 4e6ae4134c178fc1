package unnamed

import com.dalvenix.movie.core.EPISODE_PURCHASE_TYPE
import kotlin.time.Duration

/**
 * Configuration of the movie section: remote config loading, purchase type, episode counts and
 * cache and paging settings.
 */
interface IMovieConfig {
    fun loadConfig()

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

    fun getId(): ModuleId

    fun isEnabled3(): Boolean

    /**
     * Number of episodes one unlock opens.
     */
    fun getMaxCount(): Int

    fun getSchemaVersion(): Int
}
