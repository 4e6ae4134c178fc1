package unnamed

/**
 * Handler invoked when a cancellable continuation is cancelled, with the cause (or null).
 */
abstract class CancelHandler : (Throwable?) -> Unit {
    abstract override fun invoke(cause: Throwable?)
}
