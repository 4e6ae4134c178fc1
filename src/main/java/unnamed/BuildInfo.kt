package unnamed

import android.content.pm.PackageInfo

/**
 * Version of the installed application package.
 */
object BuildInfo {
    private fun packageInfo(): PackageInfo {
        val app = getApplication().application
        return app.packageManager.getPackageInfo(app.packageName, 0)
    }

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = packageInfo().versionCode

    fun getVersionName(): String = packageInfo().versionName ?: ""
}
