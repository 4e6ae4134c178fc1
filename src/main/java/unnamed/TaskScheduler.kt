package unnamed

import android.content.Context
import android.os.Handler

/**
 * Runs work on the host's executor: at once when asked for, otherwise after the main thread has
 * finished what is already queued.
 */
object TaskScheduler : SubManager {
    override val id: SubManagerId = ModuleId("df9d947e-7836-3427-82d5-ee987ee07ede")

    override fun onInit() {}

    override fun onCreate() {}

    override fun start() {}

    fun schedule(context: Context, immediately: Boolean, block: () -> Unit) {
        val executor = getApplication().getExecutor()
        if (immediately) {
            executor.execute(block)
        } else {
            Handler(context.mainLooper).post { executor.execute(block) }
        }
    }
}
