package unnamed

/**
 * The view a VideoPlayer renders into.
 */
interface IPlayerView {
    /**
     * Chooses the resize mode for a video of the given size.
     */
    fun adjustResizeMode(videoWidth: Int, videoHeight: Int)

    fun setGravity(gravity: Int)

    /**
     * Detaches the player from the view.
     */
    fun releasePlayer()

    /**
     * Playback progress in milliseconds; a view without its own progress display ignores it.
     */
    fun updateProgress(duration: Int, position: Int) {}
}
