package unnamed

/**
 * A registered listener; unregister stops further calls.
 */
interface Subscription {
    fun unregister()
}
