package unnamed

/**
 * The stream a share content publishes on.
 */
typealias MFlow = kotlinx.coroutines.flow.Flow<Any?>
