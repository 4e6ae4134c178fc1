/*
 * Asks for a single permission by reusing the multiple-permissions request action with a
 * one-element array. When the permission is already granted, getSynchronousResult answers true
 * without launching anything. Otherwise it returns null, so the launcher starts the intent and
 * parseResult reads the grant results that come back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * [ActivityResultContract] that requests a single permission.
 */
class RequestPermission : ActivityResultContract<String, Boolean>() {

    override fun createIntent(context: Context, input: String): Intent =
        Intent(ActivityResultContracts.RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS)
            .putExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSIONS, arrayOf(input))

    override fun getSynchronousResult(
        context: Context,
        input: String
    ): SynchronousResult<Boolean>? {

        return when {
            ContextCompat.checkSelfPermission(context, input) ==
                    PackageManager.PERMISSION_GRANTED -> SynchronousResult(true)

            else -> null
        }
    }

    /**
     * Returns false when there is no intent or the result is not OK. Otherwise it returns true if
     * any grant result is granted, which, for the single permission requested, means that
     * permission was granted.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults =
            intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } == true
    }
}
