package unnamed

import android.content.Context
import com.dalvenix.ui.launcher.TuTuApp

/**
 * The application context behind whatever handle a caller holds: a Context, a ManagerLifecycle,
 * or nothing (then the running TuTuApp).
 */
internal fun resolveContext(handle: Any?): Context = when (handle) {
    is Context -> handle.applicationContext ?: handle
    is ManagerLifecycle -> handle.application
    else -> TuTuApp.getInstance()
}
