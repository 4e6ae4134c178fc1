package unnamed

/**
 * The teen mode as listed on the Me page (on / off and its changes).
 */
object ServiceManager {
    fun get(owner: Any?): TeenagerMode = TeenagerMode.get(owner)
}
