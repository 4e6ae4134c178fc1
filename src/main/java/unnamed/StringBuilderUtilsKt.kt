/*
 * Appends each given string in order and returns the same builder for chaining.
 */
package unnamed

fun StringBuilder.appendAll(vararg value: String) :StringBuilder {
    value.forEach { append(it) }
    return this
}
