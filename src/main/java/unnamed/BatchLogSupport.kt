package unnamed

import android.content.Context
import android.util.Log

/**
 * Debug output of the batch logger.
 */
fun printLog(tag: String, message: String) {
    Log.d(tag, message)
}

/**
 * The system's HTTP user agent, or "" when the platform gives none.
 */
fun getUserAgent(context: Context): String = System.getProperty("http.agent") ?: ""
