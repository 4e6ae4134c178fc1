package unnamed

/**
 * Receives playback progress in milliseconds.
 */
interface ProgressListener {
    fun onProgressChanged(duration: Int, position: Int)
}
