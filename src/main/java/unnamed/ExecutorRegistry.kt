package unnamed

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executor

/**
 * Executors wrapped as dispatchers, held weakly so a registered executor can still be collected.
 */
object ExecutorRegistry {
    private val executors: MutableSet<Executor> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    fun register(executor: Executor) {
        executors.add(executor)
    }

    fun isRegistered(executor: Executor): Boolean = executor in executors
}
