package unnamed

import com.dalvenix.R
import com.dalvenix.ui.launcher.TuTuApp

/**
 * Shows the success or failure string resource for a Wi-Fi report result through ErrorLog.
 */
internal object ReportCallback {
    fun showResultToast(success: Boolean) {
        if (success) {
            ErrorLog.show(TuTuApp.getInstance().getString(R.string.report_success))
        } else {
            ErrorLog.show(TuTuApp.getInstance().getString(R.string.commit_failed))
        }
    }
}
