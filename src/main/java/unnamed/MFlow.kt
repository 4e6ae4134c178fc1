package unnamed

/**
 * How a share content's items are played.
 */
typealias MFlow = ExecutionMode
