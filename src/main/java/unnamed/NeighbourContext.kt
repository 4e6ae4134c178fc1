package unnamed

import android.content.Context

/**
 * The application context of the running app kernel.
 */
fun contextOf(app: ManagerLifecycle?): Context = requireNotNull(app) { "application not set" }.getApplicationContext()
