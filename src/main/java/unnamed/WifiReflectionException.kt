/*
 * An unchecked exception that carries a message and an optional cause.
 */
package unnamed

class WifiReflectionException(message: String, cause: Throwable?) : RuntimeException(message, cause)
