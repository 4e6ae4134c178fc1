package unnamed

/**
 * Becomes true once any element is a ScopedState, and then stays true.
 */
val CopyableCheckFold: (Boolean, CoroutineContext.Element) -> Boolean =
    { hasCopyable, element -> hasCopyable || element is ScopedState }
