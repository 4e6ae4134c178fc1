/*
 * Defines an Error subclass that carries only a message.
 */
package unnamed

class ReflectionNotSupportedError(message: String) : Error(message)
