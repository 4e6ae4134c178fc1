/*
 * Tracks whether the app is in the foreground by counting started activities, and keeps the live
 * activities in a stack so that finishAll can close them. A start that finds the count at zero
 * begins a foreground stretch and refreshes the session start time. A stop that brings the count
 * to zero ends the stretch and reports the elapsed time. pendingAttach hands the last background
 * time to one activity's foreground tracker once per stretch.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dalvenix.tutu_monitor.api.generate.bd.BdAppDurationEvent
import com.dalvenix.ui.BaseActivity
import com.dalvenix.ui.launcher.LauncherActivity

class ActivityLifecycleTracker2 : Application.ActivityLifecycleCallbacks {
    private val tag = "LifecycleHelper"

    private val activities = ActivityStack<Activity>()

    private var starts = 0

    var endTime: Long = 0
        private set
    private var startTime: Long = 0

    private var sessionId: Long = 0

    private var pendingAttach = true

    fun registerListener(activity: BaseActivity<*>) {
        activity.foregroundTracker.track(endTime)
        pendingAttach = false
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is LauncherActivity) {
            registerListener(activity)
        }
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        LogHelper.instance.logWarn(tag, "onActivityStarted: ${activity::class.java.simpleName}")
        // Other activity types only raise the count and skip the redirect and session check.
        if (activity !is BaseActivity<*>) {
            starts++
            return
        }
        // This is checked before the increment, so zero here means the app is returning from the
        // background; with one activity already started, the next start sees 1 and skips this
        // block.
        if (!isForeground()) {
            if (pendingAttach) {
                registerListener(activity)
            }
            activity.redirectToLauncher()
            checkSession()
        }
        starts++
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        LogHelper.instance.logWarn(tag, "onActivityStopped: ${activity::class.java.simpleName}")
        // Decrementing first lets the last stop see zero and report.
        starts--
        if (isForeground()) {
            return
        }
        if (activity is BaseActivity<*>) {
            activity.onAppBackground()
        }
        reportBackground()
    }

    fun isForeground(): Boolean {
        return starts > 0
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    fun checkSession() {
        val nextSessionId = getUserManager(getApplication()).getSessionId()
        // An unchanged id keeps startTime, so the reported total runs from when this id was first
        // seen.
        if (nextSessionId == sessionId) return
        LogHelper.instance.logWarn(tag, "session changed: new session id is $nextSessionId")
        startTime = System.currentTimeMillis()
        sessionId = nextSessionId
    }

    fun reportBackground() {
        pendingAttach = true
        endTime = System.currentTimeMillis()
        val totalTime = endTime - startTime
        if (totalTime < 0) {
            LogHelper.instance.logInfo(tag, "onBackground: time is invalid")
            return
        }
        Analytics.instance.report(BdAppDurationEvent().apply {
            setFrontTime(startTime)
            setBackTime(endTime)
            setTotalTime(totalTime)
        })
    }

    fun finishAll() {
        activities.forEach { it.finish() }
    }
}
