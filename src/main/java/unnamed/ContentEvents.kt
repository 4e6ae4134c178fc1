package unnamed

/**
 * Content events of the movie pages.
 */
interface ContentEvents {
    fun onChange(extra: Map<String, Any>?)

    fun onPageChange(position: Int, extra: Map<String, Any>?)

    fun onLoad(extra: Map<String, Any>?)
}
