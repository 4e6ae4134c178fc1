package unnamed

/**
 * Entry point of the app-side services: the Wi-Fi tools (speed, ping, signal, neighbours, safe
 * check, app traffic) and the current Wi-Fi record. `ServiceHolder.service` and
 * `ServiceHolder.getService()` give the same instance.
 */
object ServiceHolder {
    @JvmField
    val service: WifiToolService = WifiToolService()

    @JvmStatic
    fun getService(): WifiToolService = service

    /**
     * The registry that the kernel's components are kept in.
     */
    @JvmStatic
    fun getRegistry(@Suppress("UNUSED_PARAMETER") app: ManagerLifecycle) = ServiceHub.getInstance().registry()

    fun getRegistry(@Suppress("UNUSED_PARAMETER") context: android.content.Context) = ServiceHub.getInstance().registry()
}
