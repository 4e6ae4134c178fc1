package unnamed

/**
 * Handed to a listener together with each value of type T; unregister from inside the listener
 * stops later values. The same handle a [ConnectStateFlow] gives its listeners.
 */
typealias Emitter<T> = ResponseCallback<T>
