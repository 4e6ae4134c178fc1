package unnamed

import android.content.Context

/**
 * The running app kernel and its application context.
 */
object ApplicationHolder {
    val application: ManagerLifecycle
        get() = getApplication()

    fun get(): ManagerLifecycle = getApplication()

    fun applicationContext(app: ManagerLifecycle): Context = app.application.applicationContext
}
