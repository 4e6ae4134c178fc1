package unnamed

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Kernel-wide state: the coroutine scope for timers and the auto-connect switch.
 */
object KernelContext {
    val holder: KernelContext
        get() = this

    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineName("kernel-timer"))

    @Volatile
    private var autoConnect: Boolean = true

    fun get(): KernelContext = this

    fun c(): CoroutineScope = scope

    fun setAutoConnect(enabled: Boolean) {
        autoConnect = enabled
    }

}
