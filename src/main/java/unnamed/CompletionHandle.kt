package unnamed

/**
 * Returned by Job.invokeOnCompletion; disposing it unregisters the handler.
 */
typealias CompletionHandle = kotlinx.coroutines.DisposableHandle
