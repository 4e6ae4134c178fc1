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

    /** The key under which the configs of [config]'s environment are stored on the device. */
    fun storageKey(config: AppConfig): String = "::config::${config.environment}"
}

/**
 * The string stored on the device under [key] (the sub managers' store), or null: ConfigRequestFactory reads the
 * stored configs through the default holder's instance.
 */
fun JsonCodec.getString(key: String): String? = StorageFactory.create(this).getString(key)
