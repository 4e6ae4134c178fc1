package unnamed

/**
 * What a player page tells its host about its playback.
 */
interface FragmentContract {
    /**
     * True when the host must not advance to the next item by itself.
     */
    val isAutoPlayDisabled: Boolean

    /**
     * True while more episodes can be loaded.
     */
    val hasMoreEpisodes: Boolean
}
