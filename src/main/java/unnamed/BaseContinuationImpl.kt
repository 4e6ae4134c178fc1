package unnamed

/**
 * Module names are looked up on the continuation's class.
 */
typealias BaseContinuationImpl = kotlin.coroutines.Continuation<*>
