package unnamed

import android.content.Context

@JvmField
var application: ManagerLifecycle? = null

/**
 * Throws NullPointerException if called before setApplication.
 */
fun getApplication() = application!!

fun ManagerLifecycle.getApplicationContext(): Context = this.application.applicationContext

// Prefers the current activity, falls back to the application context
fun ManagerLifecycle.getContext(): Context = getCurrentActivity().get() ?: getApplicationContext()

/**
 * Only one call is allowed; a second throws IllegalArgumentException.
 */
fun setApplication(app: ManagerLifecycle) {
    require(application == null)
    application = app
}

/**
 * The application context of the running app kernel.
 */
fun getApplicationContext2(app: ManagerLifecycle): Context = app.getApplicationContext()
