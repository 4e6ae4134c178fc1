package unnamed

/**
 * Reflection error.
 */
class ReflectionException(cause: IllegalAccessException) : Exception(cause)
