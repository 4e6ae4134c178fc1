package unnamed

/**
 * Movie feature switches read from the ad config.
 */
class ConfigAccessor private constructor(private val config: AdConfigProvider) {
    /**
     * Whether the episode sheet (share, report, author) is offered.
     */
    fun isEnabled(): Boolean = config.getCachedConfig() != null

    companion object {
        @JvmStatic
        operator fun get(config: AdConfigProvider): ConfigAccessor = ConfigAccessor(config)
    }
}
