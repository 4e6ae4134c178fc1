@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletedExceptionally

/**
 * Turns a completed job state into the result that resumes [continuation]: a failure for an
 * exceptional completion, otherwise the state itself as the value.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
internal fun <T> Any?.toResult(continuation: Continuation<T>): Result<T> =
    if (this is CompletedExceptionally) Result.failure(cause) else Result.success(this as T)
