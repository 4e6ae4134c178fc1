package unnamed

/**
 * Handed to a listener together with each value of type T; unregister from inside the listener
 * stops later values.
 */
interface Emitter<T> : Subscription
