package unnamed

/**
 * Base of the objects that take events for one bus; bus is the flow they belong to.
 */
open class BusSubscriber<T>(val bus: ConnectStateFlow<T>)
