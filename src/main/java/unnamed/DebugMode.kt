package unnamed

import android.content.pm.ApplicationInfo

/**
 * Whether the app runs as a debuggable build.
 */
object DebugMode {
    fun isEnabled(): Boolean {
        val app = application ?: return false
        return (app.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }
}
