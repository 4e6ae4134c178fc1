package unnamed

/**
 * The movie SDK configuration that ConfigStore keeps, read from the remote config's JSON text.
 * Its keys are the field names below; nothing in the code names the server's own keys.
 */
class ConfigData {
    private var episodeConfig: EpisodeConfig? = null
    private var tags: List<String>? = null
    private var excludedTags: List<String>? = null

    fun getEpisodeConfig(): EpisodeConfig? = episodeConfig

    fun getTags(): List<String>? = tags

    fun getExcludedTags(): List<String>? = excludedTags

    /**
     * Episode settings: count is the code of the purchase type, payload the bounds of an episode
     * batch.
     */
    class EpisodeConfig {
        private var count: Int? = null
        private var payload: Payload? = null

        fun getCount(): Int? = count

        fun getPayload(): Payload? = payload
    }

    class Payload {
        private var minCount: Int = 0
        private var maxCount: Int = 0

        fun getMinCount(): Int = minCount

        fun getMaxCount(): Int = maxCount
    }
}
