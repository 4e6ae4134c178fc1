package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities and keeps the global foreground flag: true while at least one
 * activity is started. Each change is also posted to PermissionCenter.
 */
class AppActivityCallbacks : Application.ActivityLifecycleCallbacks {
    private var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        started++
        if (started == 1) {
            FoundationHolder.get().foreground = true
            PermissionCenter.instance.emit(true)
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (started > 0) started--
        if (started == 0) {
            FoundationHolder.get().foreground = false
            PermissionCenter.instance.emit(false)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
