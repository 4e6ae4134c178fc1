package unnamed

/**
 * Result of a dispatched request (see ListResult).
 */
typealias RequestResult<T> = ListResult<T>
