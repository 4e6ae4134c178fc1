package unnamed

import android.content.pm.ApplicationInfo
import com.dalvenix.ui.launcher.TuTuApp

object DebugConfig {
    /** True for a debuggable build. */
    fun isDebug(): Boolean =
        (TuTuApp.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
}
