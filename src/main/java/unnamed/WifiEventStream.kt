package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * A stream of Wi-Fi events for long-lived listeners (the Wi-Fi list page): a listener gets the
 * values emitted after it subscribed, on the executor given by [observeOn] (else on the emitting
 * thread), until it cancels. Nothing is replayed.
 */
class WifiEventStream<T> private constructor(
    private val listeners: CopyOnWriteArrayList<Listener<T>>,
    private val executor: Executor?,
) {
    constructor() : this(CopyOnWriteArrayList(), null)

    private class Listener<T>(val executor: Executor?, val block: (T) -> Unit)

    /** The same stream, delivering to the listeners subscribed through the result on [executor]. */
    fun observeOn(executor: Executor): WifiEventStream<T> = WifiEventStream(listeners, executor)

    fun subscribe(block: (T) -> Unit): Cancelable {
        val listener = Listener(executor, block)
        listeners.add(listener)
        return object : Cancelable {
            override fun cancel() {
                listeners.remove(listener)
            }
        }
    }

    fun emit(value: T) {
        for (l in listeners) {
            val e = l.executor
            if (e == null) l.block(value) else e.execute { l.block(value) }
        }
    }
}
