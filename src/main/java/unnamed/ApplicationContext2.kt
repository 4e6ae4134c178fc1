package unnamed

import android.content.Context

/**
 * The application context of the running app kernel.
 */
fun getApplicationContext2(app: ManagerLifecycle): Context = app.getApplicationContext()
