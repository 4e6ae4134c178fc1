package unnamed

/**
 * The notification/push service (tokens, toasts, dialogs) of the running app. The service
 * attaches itself when the kernel creates it.
 */
object ExecutorProvider {
    @Volatile
    private var api: NotificationApi? = null

    fun attach(service: NotificationApi) {
        api = service
    }

    fun get(owner: Any?): NotificationApi =
        api ?: throw IllegalStateException("notification service not attached")

    fun of(owner: Any?): NotificationApi = get(owner)
}
