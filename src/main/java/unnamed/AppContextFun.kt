package unnamed

import android.content.Context
import com.dalvenix.ui.launcher.TuTuApp

/**
 * The application context.
 */
fun appContext(): Context = TuTuApp.getInstance()

/**
 * The application context of the app behind this manager handle.
 */
fun ManagerLifecycle.appContext(): Context = getApplicationContext()
