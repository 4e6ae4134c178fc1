/*
 * Holds app-wide shared objects: the application, storage, the current activity as a weak
 * reference, a kernel registry, a thread pool and two coroutine scopes.
 */
package unnamed

import android.app.Activity
import android.app.Application
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

open class AppGlobalState {

    lateinit var application: Application

    val storage: Storage = DefaultStorage()
    var initialized = false

    var currentActivity = WeakReference<Activity?>(null)

    val dispatcher = PermissionRequester2()

    val tracker = Tracker()

    var foreground = true
    val params = mutableMapOf<String, Map<String, Any>>()

    /**
     * Kernel services by interface key; the module lookups registered through env go to the same
     * registry.
     */
    val registry = KernelRegistry()
    /**
     * This is an alias, so router and registry are the same object.
     */
    val router: KernelRegistry
        get() = registry

    /**
     * The cached pool creates threads on demand and names them through newWorkerThread.
     */
    val executor: ExecutorService =
        Executors.newCachedThreadPool(::newWorkerThread)

    /**
     * SupervisorJob keeps one failed child from cancelling its sibling coroutines.
     */
    val backgroundScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineName("global-coscope-background"))
    private val uiScope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineName("global-coscope-ui"))

    companion object {
        private val threadCounter = AtomicInteger(0)

        fun newWorkerThread(runnable: Runnable): Thread {
            // The counter lives in the companion, so numbering is shared across instances and
            // starts at 1.
            val threadNumber = threadCounter.incrementAndGet()
            return Thread(null, runnable, "global-scope-background-worker-$threadNumber")
        }
    }
}
