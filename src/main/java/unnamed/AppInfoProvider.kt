package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

/**
 * The app's name, version and distribution channel.
 */
class AppInfoProvider private constructor(private val context: Context) {
    val appName: String
        get() = context.applicationInfo.loadLabel(context.packageManager).toString()

    fun getVersionCode(): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        @Suppress("DEPRECATION")
        return if (Build.VERSION.SDK_INT >= 28) info.longVersionCode else info.versionCode.toLong()
    }

    /** The channel from the manifest meta-data "CHANNEL" (empty when none). */
    fun getChannel(): String = metaData("CHANNEL")

    /** The vest (app variant) from the manifest meta-data "VEST" (empty when none). */
    fun getVest(): String = metaData("VEST")

    private fun metaData(key: String): String = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.get(key)?.toString() ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

    companion object {
        fun get(app: Any?): AppInfoProvider = AppInfoProvider(getApplication().application.applicationContext)
    }
}
