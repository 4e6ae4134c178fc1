package unnamed

import java.util.logging.Logger

/**
 * Logger for socket errors that are reported but not thrown.
 */
object SocketLogging {
    private val logger: Logger = Logger.getLogger("okio.Okio")

    fun logger(): Logger = logger
}

/**
 * Android throws an AssertionError with "getsockname failed" from socket calls on a closed
 * socket; it stands for an IOException.
 */
val AssertionError.isAndroidGetsocknameError: Boolean
    get() = cause != null && message?.contains("getsockname failed") ?: false

fun AssertionError.isIgnorableSocketError(): Boolean = isAndroidGetsocknameError
