package unnamed

/**
 * Preference keys of the movie tab.
 */
object PrefKeys {
    /**
     * Set once the episode-tab tip was shown.
     */
    @JvmStatic
    fun tipShownKey(): String = "::movie::sdk::tip::episode_tab_shown"
}
