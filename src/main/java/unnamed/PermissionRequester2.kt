/*
 * Checks and requests Android permissions described by a PermissionSet, which combines an all-of
 * list, an any-of list and a single permission. hasPermission asks AppOpsManager about usage-stats
 * access, because that access is granted in system settings rather than at runtime. Other
 * permissions go to a runtime checker chosen by SDK level. requestPermissions gathers what is
 * missing and sends usage access to the settings screen through a five-second Throttle. It asks
 * the currently tracked activity for the rest.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.provider.Settings
import kotlin.time.Duration.Companion.seconds
import androidx.core.app.ActivityCompat

private val Context.usageAppOpsManager: AppOpsManager
    get() = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

open class PermissionRequester2 {
    companion object Companion {
        const val REQUEST_CODE = 0x2022_1222

        fun hasPermission(permission: String?, context: Context = holder.applicationContext): Boolean {
            return when {
                // A null permission counts as granted, so an absent single permission never
                // blocks.
                permission == null -> true
                permission == Manifest.permission.PACKAGE_USAGE_STATS -> {
                    val mode = context.usageAppOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), holder.application.packageName)
                    mode == AppOpsManager.MODE_ALLOWED
                }
                Build.VERSION.SDK_INT < Build.VERSION_CODES.M -> LegacyPermissionChecker.checkPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                else -> PermissionChecker2.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            }
        }

        fun hasAllPermissions(permissions: PermissionSet, context: Context = holder.applicationContext): Boolean {
            val readPermissionMatchFail = permissions.allOf().firstOrNull { !hasPermission(it, context) } != null
            if (readPermissionMatchFail) return false
            val writePermissionMatchOkay = permissions.anyOf().firstOrNull { hasPermission(it, context) } != null
            // When anyOf is non-empty, one granted entry is enough and single is not checked.
            // Otherwise the result rests on single, where null passes.
            return if (permissions.anyOf().isNotEmpty()) {
                writePermissionMatchOkay
            } else {
                hasPermission(permissions.single(), context)
            }
        }
    }

    val usageThrottle: Throttle by lazy { Throttle(5.seconds) }

    open fun requestPermissions(permissions: PermissionSet) {
        if (hasAllPermissions(permissions)) return

        val set = mutableSetOf<String>()
        set.addAll(permissions.anyOf())
        // All anyOf entries are requested whether granted or not; allOf entries are requested only
        // when missing.
        set.addAll(permissions.allOf().filter { !hasPermission(it) })

        permissions.single().takeUnless { hasPermission(it) }?.let {
            set.add(it)
        }

        // Usage access cannot be asked for through the runtime dialog, so it is taken out of the
        // set and handled by opening settings instead.
        if (set.remove(Manifest.permission.PACKAGE_USAGE_STATS)) {
            usageThrottle.runThrottled(UsageSettingsOpener)
        }
        if (set.isNotEmpty()) {
            // Without a tracked activity the runtime request is silently skipped.
            val activity = holder.currentActivity.get() as Activity? ?: return
            ActivityCompat.requestPermissions(activity, set.toTypedArray(), REQUEST_CODE)
        }
    }

    fun hasAllPermissions(permissions: PermissionSet): Boolean = Companion.hasAllPermissions(permissions)

    object UsageSettingsOpener : () -> Unit {
        fun openUsageAccessSettings() {
            holder.applicationContext.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }

        override fun invoke() = openUsageAccessSettings()
    }
}
