package unnamed

/**
 * The app's own configuration (AppConfig) for a context or manager handle.
 */
object ConfigHolder {
    private val appInfo: AppInfo by lazy { AppInfo() }

    fun of(handle: Any?): AppConfig = AppConfig(resolveContext(handle), appInfo)

    fun get(handle: Any?): AppConfig = of(handle)

    fun getConfig(handle: Any?): AppConfig = of(handle)

    /** The package manager of the context behind [handle]. */
    fun appManager(handle: Any?): android.content.pm.PackageManager = resolveContext(handle).packageManager

    /** The installed apps, each filled in by AppInfoFiller. */
    fun installedApps(pm: android.content.pm.PackageManager): List<PluginInfo> =
        pm.getInstalledApplications(0).map { app -> PluginInfo().also { AppInfoFiller.fillAppInfo(it, app, pm) } }
}
