package unnamed

import android.app.Application
import android.util.Log

/**
 * Logs any uncaught exception with its thread before handing it to the handler that was installed
 * before, so the process still dies as usual.
 */
class CrashInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is CrashLogHandler) {
            return
        }
        Thread.setDefaultUncaughtExceptionHandler(CrashLogHandler(previous))
    }

    private class CrashLogHandler(private val next: Thread.UncaughtExceptionHandler?) :
        Thread.UncaughtExceptionHandler {
        override fun uncaughtException(t: Thread, e: Throwable) {
            Log.e("Crash", "uncaught in " + t.name, e)
            next?.uncaughtException(t, e)
        }
    }
}
