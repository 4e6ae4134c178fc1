package unnamed

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Marks the frame of a coroutine that was dispatched; the search for an undispatched caller stops
 * at it.
 */
interface DispatchedCoroutine : CoroutineStackFrame
