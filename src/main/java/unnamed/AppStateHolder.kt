package unnamed

import com.dalvenix.ui.launcher.TuTuApp

object AppStateHolder {
    /** True while no activity of the app is started. */
    val isBackgrounding: Boolean
        get() = !TuTuApp.getInstance().isUserNew()
}
