/*
 * Checked exception that only passes the message string to Exception.
 */
package unnamed

class ArgumentMessageException(message: String) : Exception(message)
