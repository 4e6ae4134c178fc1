package unnamed

/**
 * The time limit side of the teen mode.
 */
object LimitManager {
    fun get(owner: Any?): TeenagerMode = TeenagerMode.get(owner)
}
