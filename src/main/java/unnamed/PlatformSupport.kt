package unnamed

/**
 * Throwable operations of the platform.
 */
object PlatformSupport {
    fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}

/**
 * Base of the character helpers.
 */
open class PlatformCharFunctions
