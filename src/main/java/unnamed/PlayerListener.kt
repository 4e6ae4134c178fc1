package unnamed

/**
 * The player page's side of the episode pager: ClipsPlayerListener events arrive here under the
 * page's own names (load more -> requestEpisodes, refresh -> loadData, play -> onPlayerInfo,
 * play end -> onPlayerNext, episode pick -> onEpisodeClick, full screen/immersive ->
 * updateCoverState).
 */
interface PlayerListener : ClipsPlayerListener {
    fun releasePlayer()

    fun onPlayerStop()

    fun onPlayerPause()

    fun onPlayerIdle()

    fun onPlayerError()

    fun onPlayerInfo(data: Map<String, Any>, isNewVideo: Boolean)

    fun onPlayerNext(data: Map<String, Any>)

    fun requestEpisodes()

    fun onPlaybackState(state: Int)

    fun loadData()

    fun updateCoverState(z: Boolean)

    fun seekForEpisode(episodeId: Int, positionUs: Int)

    fun onEpisodeClick(index: Int)

    override fun loadMore() = requestEpisodes()

    override fun onRefresh() = loadData()

    override fun onPlay(params: Map<String, Any>, restored: Boolean) = onPlayerInfo(params, restored)

    override fun onPlayEnd(params: Map<String, Any>) = onPlayerNext(params)

    override fun selectEpisode(index: Int?) {
        if (index != null) {
            onEpisodeClick(index)
        }
    }

    /** An episode the reward unlocked is played at once. */
    override fun onUnlock(free: Boolean, location: Int) {
        if (free && location >= 0) {
            onEpisodeClick(location)
        }
    }

    override fun setFullScreen(fullScreen: Boolean) = updateCoverState(fullScreen)

    override fun onImmersiveChanged(immersive: Boolean) = updateCoverState(immersive)
}
