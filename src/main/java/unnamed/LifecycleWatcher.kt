package unnamed

import android.os.SystemClock
import android.util.Log
import androidx.fragment.app.Fragment

/**
 * Measures how long a fragment stays resumed; each pause logs the time of that visit.
 */
class LifecycleWatcher(private val fragment: Fragment) {
    private var resumedAt = 0L

    fun resume() {
        resumedAt = SystemClock.elapsedRealtime()
    }

    fun pause() {
        if (resumedAt == 0L) return
        val shown = SystemClock.elapsedRealtime() - resumedAt
        resumedAt = 0L
        Log.d("LifecycleWatcher", fragment.javaClass.simpleName + " visible " + shown + " ms")
    }
}
