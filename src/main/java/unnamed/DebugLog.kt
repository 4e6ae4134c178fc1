package unnamed

import android.util.Log

/**
 * Debug-level log lines.
 */
object DebugLog {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logDebug(tag: String = "DebugLog", message: String) {
        Log.d(tag, message)
    }
}
