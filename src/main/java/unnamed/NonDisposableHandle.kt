package unnamed

/**
 * A handle that does not do anything on disposal.
 */
internal object NonDisposableHandle : DisposableHandle, ChildHandle {
    override fun dispose() { /* does nothing */ }
    /**
     * Always returns false and has no parent, so child cancellation never propagates through this
     * handle.
     */
    override fun childCancelled(cause: Throwable): Boolean = false
    override val parent: Job? get() = null
    override fun toString(): String = "NonDisposableHandle"
}
