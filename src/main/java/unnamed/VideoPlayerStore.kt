package unnamed

/**
 * The video players of the episode pager, one per page index, created on first request.
 * clear releases them all.
 */
class VideoPlayerStore : ItemProvider2 {
    private val players = HashMap<Int, MediaVideoPlayer>()

    override fun getItem(index: Int): VideoPlayer? {
        if (index < 0) {
            return null
        }
        return players.getOrPut(index) { MediaVideoPlayer() }
    }

    override fun clear() {
        players.values.forEach { it.stop() }
        players.clear()
    }
}
