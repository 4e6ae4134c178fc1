/*
 * Checks an app op for a uid and package through checkOpNoThrow and returns its mode.
 */
package unnamed

import android.app.AppOpsManager

class AppOpsWrapper(private val appOpsManager: AppOpsManager) {

    fun checkOp(op: String, uid: Int, packageName: String): Int {
        return appOpsManager.checkOpNoThrow(op, uid, packageName)
    }
}
