package unnamed

/**
 * A resource that can be released with dispose().
 */
typealias DisposableHandle = kotlinx.coroutines.DisposableHandle
