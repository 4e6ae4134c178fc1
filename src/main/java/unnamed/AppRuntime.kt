package unnamed

import android.content.Context

/**
 * The running app kernel.
 */
object AppRuntime {
    fun current(): ManagerLifecycle = getApplication()

    fun contextOf(app: ManagerLifecycle): Context = app.application.applicationContext
}
