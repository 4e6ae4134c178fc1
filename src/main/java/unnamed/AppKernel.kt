package unnamed

import android.content.Context

/**
 * The running app's manager handle, as used by the main screen.
 */
object AppKernel {
    fun current(): ManagerLifecycle = getApplication()

    fun context(handle: ManagerLifecycle): Context = handle.getApplicationContext()
}
