package unnamed

/**
 * Receives what happens on an episode page: playback, unlock requests, episode selection,
 * favourite and immersive changes. Every method does nothing unless overridden.
 */
interface MovieControllerProxy {
    /**
     * The unlock dialog asks to unlock the episode; free tells whether it is unlocked without an ad.
     */
    fun onUnlock(free: Boolean, location: Int) {}

    /**
     * Playback started; restored is true for the first start after a pause or loss of visibility.
     */
    fun onPlay(params: Map<String, Any>, restored: Boolean) {}

    /**
     * The episode action bar was pressed.
     */
    fun onPlay() {}

    fun onPlayEnd(params: Map<String, Any>) {}

    fun setFullScreen(fullScreen: Boolean) {}

    fun selectEpisode(index: Int?) {}

    fun onFavouriteChanged(favoured: Boolean) {}

    fun onImmersiveChanged(immersive: Boolean) {}
}
