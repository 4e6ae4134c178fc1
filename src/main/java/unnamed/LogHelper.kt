/*
 * Forwards debug, info and warn messages with a tag to Logger; instance returns the object itself.
 */
package unnamed

object LogHelper {
    val instance: LogHelper
        get() = this

    fun logDebug(tag: String?, message: String) {
        Logger.debug(tag, message)
    }

    fun logInfo(tag: String, message: String) {
        Logger.info(tag, message)
    }

    /**
     * The tag defaults to "app", so callers may pass only the message by name.
     */
    fun logWarn(tag: String ="app", message: String) {
        Logger.warn(tag, message)
    }
}
