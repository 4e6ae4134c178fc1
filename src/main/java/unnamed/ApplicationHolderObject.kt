package unnamed

import android.content.Context

/**
 * The running app kernel and its application context.
 */
object ApplicationHolder {
    val application: ManagerLifecycle
        get() = getApplication()

    fun get(): ApplicationHolder = this

    /** Checks and requests runtime permissions. */
    fun getPermissionController(): PermissionManager = PermissionManager

    fun applicationContext(app: ManagerLifecycle): Context = app.application.applicationContext
}

/** The application context of [app]. */
fun getApplicationContext(app: ManagerLifecycle): Context = app.application.applicationContext
