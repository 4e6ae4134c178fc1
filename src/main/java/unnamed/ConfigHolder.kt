package unnamed

/**
 * The app's own configuration (AppConfig) for a context or manager handle.
 */
object ConfigHolder {
    private val appInfo: AppInfo by lazy { AppInfo() }

    fun of(handle: Any?): AppConfig = AppConfig(resolveContext(handle), appInfo)

    fun get(handle: Any?): AppConfig = of(handle)

    fun getConfig(handle: Any?): AppConfig = of(handle)
}
