package unnamed

/**
 * Receives the statistics events of the movie pages.
 */
interface StatsListener {
    fun onEvent(code: Int, params: Map<String, Any?>)

    fun onInfo(params: Map<String, Any?>)

    fun onNext(params: Map<String, Any?>)
}
