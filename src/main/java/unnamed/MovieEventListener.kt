package unnamed

/**
 * Hears the movie player's page events: entering and leaving an item, and other numbered events.
 */
interface MovieEventListener {
    fun onEnter(map: Map<String, Any>)

    fun onExit(map: Map<String, Any>)

    fun onEvent(i: Int, map: Map<String, Any>)
}
