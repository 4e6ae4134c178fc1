package unnamed

/**
 * Logs a message of the foundation's start-up checks.
 */
fun PushNotifier.Companion.log(message: String) {
    Logger.error("kernel", message)
}
