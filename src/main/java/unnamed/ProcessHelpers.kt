package unnamed

import android.app.ActivityManager
import android.content.Context

/**
 * Reads the running processes of this app through ActivityManager.
 */
class ActivityManagerCompat(context: Context) {
    private val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?

    /**
     * Empty when the system gives no list.
     */
    fun runningAppProcesses(): List<ActivityManager.RunningAppProcessInfo> =
        manager?.runningAppProcesses ?: emptyList()
}

val Context.activityManagerCompat: ActivityManagerCompat
    get() = ActivityManagerCompat(this)

/**
 * The bytes before the first NUL byte, e.g. the process name in /proc/self/cmdline.
 */
fun trimNullBytes(bytes: ByteArray): ByteArray {
    val end = bytes.indexOf(0.toByte())
    return if (end < 0) bytes else bytes.copyOf(end)
}
