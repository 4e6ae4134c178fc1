package unnamed

import android.util.Log

object AppLog {
    fun logW(tag: String, message: String) {
        Log.w(tag, message)
    }
}
