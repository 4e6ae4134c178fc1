package unnamed

import java.util.concurrent.CancellationException

fun newCancellationException(message: String, cause: Throwable): CancellationException =
    CancellationException(message, cause)
