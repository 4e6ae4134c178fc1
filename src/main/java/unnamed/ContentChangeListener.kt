package unnamed

/**
 * The host of the movie content (the video tab) as DpContentController reports to it.
 */
interface ContentChangeListener {
    fun setPageVisible(visible: Boolean)

    fun setVisibility(visible: Boolean)

    fun currentPosition(): Int

    fun onPageRefresh()

    fun notifyPageChange(position: Int, extra: Map<String, Any>?)

    fun notifyReady()

    fun notifyChange(extra: Map<String, Any>?)
}
