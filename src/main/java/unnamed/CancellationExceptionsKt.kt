/*
 * Creates a CancellationException with the given message and cause attached.
 */
package unnamed

import java.util.concurrent.CancellationException

public fun CancellationException(message: String, cause: Throwable): CancellationException =
    CancellationException(message).apply { initCause(cause) }
