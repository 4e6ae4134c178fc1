package unnamed

object AppCore {
    fun get(): ManagerLifecycle = getApplication()

    /** The Wi-Fi service facade. */
    val service
        get() = ServiceHolder.getService()
}
