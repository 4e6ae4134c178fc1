package unnamed

/**
 * A completion handler registered on a job: it is invoked with the cause (null on normal
 * completion) and knows the state list it belongs to.
 */
abstract class BaseHolder : (Throwable?) -> Unit {
    abstract override fun invoke(cause: Throwable?)

    /**
     * The list of holders this one is in, or null.
     */
    abstract val state: JobState?
}
