/*
 * Finds the current process's name by matching its pid among running app processes, or by reading
 * /proc/self/cmdline.
 */
package unnamed

import android.content.Context
import android.os.Process
import java.io.File

object ProcessNameUtils {
    fun getCurrentProcessName(context: Context): String? {
        val currentPid = Process.myPid()
        val processList = context.activityManagerCompat.runningAppProcesses()
        for (it in processList) {
            if (it.pid == currentPid) {
                return it.processName
            }
        }
        // Null when no running process entry matches this pid.
        return null
    }

    fun readCmdline(): String? = SafeRunner.runOrDefault(null) {
        // The file's bytes pass through trimNullBytes before being decoded.
        val cmdline = trimNullBytes(File("/proc/self/cmdline").readBytes())
        return@runOrDefault String(cmdline, AppCharsets.DEFAULT)
    }
}
