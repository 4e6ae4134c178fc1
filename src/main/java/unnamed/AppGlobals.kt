package unnamed

import android.content.Context

/**
 * Context lookups for code outside the kernel.
 */
object AppGlobals {
    /** The current activity when there is one, else the application context. */
    fun getContext(): Context = getApplication().getContext()

    fun getApplicationContext(app: ManagerLifecycle?): Context = (app ?: getApplication()).application.applicationContext
}
