package unnamed

import android.util.Log

/**
 * Tells the user about an outcome with a short toast, and writes it to the log.
 */
object ErrorLog {
    private const val TAG = "ErrorLog"

    fun log(message: String) {
        Log.i(TAG, message)
        ToastUtils.showToast(message)
    }

    fun show(message: String) {
        ToastUtils.showToast(message)
    }

    fun showError(message: String) {
        Log.w(TAG, message)
        ToastUtils.showToast(message)
    }
}
