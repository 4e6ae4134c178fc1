package unnamed

/**
 * Receives the playback state of a VideoPlayer.
 * Success: buffering, Idle: prepared, Empty: playing, Cancelled: paused, Stopped: stopped,
 * Loading: playback reached the end, Failure: load or playback error.
 */
interface StateListener {
    fun onStateChanged(state: TaskResult)
}
