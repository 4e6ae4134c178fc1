package unnamed

/**
 * The movie section's remote config (as stored by ConfigStore): the search tags, the tags to leave
 * out, and the episode unlock settings.
 */
class MovieRemoteConfig {
    private var tags: List<String>? = null
    private var excludedTags: List<String>? = null
    private var episodeConfig: EpisodeConfig? = null

    fun getTags(): List<String>? = tags

    fun getExcludedTags(): List<String>? = excludedTags

    fun getEpisodeConfig(): EpisodeConfig? = episodeConfig

    override fun toString(): String =
        "MovieRemoteConfig(tags=$tags, excludedTags=$excludedTags, episodeConfig=$episodeConfig)"

    /**
     * count is the purchase type code (see EPISODE_PURCHASE_TYPE); payload holds the episode counts.
     */
    class EpisodeConfig {
        private var count: Int? = null
        private var payload: Payload? = null

        fun getCount(): Int? = count

        fun getPayload(): Payload? = payload

        override fun toString(): String = "EpisodeConfig(count=$count, payload=$payload)"
    }

    /**
     * minCount: free episodes; maxCount: episodes opened by one unlock.
     */
    class Payload {
        private var minCount: Int? = null
        private var maxCount: Int? = null

        fun getMinCount(): Int? = minCount

        fun getMaxCount(): Int? = maxCount

        override fun toString(): String = "Payload(minCount=$minCount, maxCount=$maxCount)"
    }
}

/**
 * The value when it is above zero, else null.
 */
fun Int?.letPositiveOrNull(): Int? = this?.takeIf { it > 0 }
