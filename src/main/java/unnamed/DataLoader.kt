package unnamed

/**
 * Loads a list for a request; the subscriptions it starts are kept until cancel ends them.
 */
abstract class DataLoader {
    private val tracked = mutableListOf<ResponseCallback<*>>()

    abstract fun load(request: TypedQuery<*>, callback: (ListResult<List<Episode>>) -> Unit)

    protected fun track(subscription: ResponseCallback<*>) {
        synchronized(tracked) { tracked.add(subscription) }
    }

    fun cancel() {
        synchronized(tracked) {
            tracked.forEach { it.unregister() }
            tracked.clear()
        }
    }
}
