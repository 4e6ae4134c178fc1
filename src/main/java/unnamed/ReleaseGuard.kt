package unnamed

import android.content.pm.ApplicationInfo

/**
 * Run for each PRD crash report: warns when a debuggable build reports to the PRD server.
 */
object ReleaseGuard {
    fun check() {
        val context = resolveContext(null)
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            Logger.warn("sentry", "debuggable build reports to PRD")
        }
    }
}
