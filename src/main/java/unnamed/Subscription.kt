package unnamed

/**
 * A registered listener; unregister stops further calls. The handle a [ConnectStateFlow] gives.
 */
interface Subscription {
    fun unregister()
}
