package unnamed

/**
 * Receives the load state of the page list.
 */
interface LoadStateListener {
    fun onLoading()

    fun onLoadComplete()

    fun onLoadFinish()

    fun onLoadError()
}
