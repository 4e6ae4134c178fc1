package unnamed

/**
 * Loads a list for a request; the subscriptions it starts are kept until cancel.
 */
abstract class DataLoader {
    private val tracked = mutableListOf<Any?>()

    abstract fun load(request: TypedQuery<*>, callback: (ListResult<List<Episode>>) -> Unit)

    protected fun track(subscription: Any?) {
        synchronized(tracked) { tracked.add(subscription) }
    }

    fun cancel() {
        synchronized(tracked) { tracked.clear() }
    }
}
