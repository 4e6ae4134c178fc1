package unnamed

/**
 * A continuation that can be cancelled and resumed through tryResume/completeResume.
 */
typealias ContinuationCallback<T> = kotlinx.coroutines.CancellableContinuation<T>
