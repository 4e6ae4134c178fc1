package unnamed

import java.util.concurrent.CancellationException

/**
 * A [Job] that provides the [CancellationException] used for its cancellation.
 */
interface CancellableJob : Job {
    /**
     * Exception describing why this job was cancelled.
     */
    override fun getCancellationException(): CancellationException
}
