package unnamed

object ConfigLoader {
    /**
     * The ad configuration in force: the cached one, or an empty one whose fields are all unset.
     */
    fun load(provider: AdConfigProvider): AdConfig = provider.getCachedConfig() ?: AdConfig()
}
