package unnamed

import android.app.Application
import android.util.Log

/**
 * Marks analytics as allowed once the user has agreed; reporters registered with the kernel check
 * isReady before sending.
 */
class AnalyticsInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        ready = true
        Log.i("AnalyticsInitializer", "analytics enabled for " + application.packageName)
    }

    companion object {
        @Volatile
        var ready: Boolean = false
            private set
    }
}
