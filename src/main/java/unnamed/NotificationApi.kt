package unnamed

/** Shows push messages as notifications. */
typealias NotificationApi = PushCallback
