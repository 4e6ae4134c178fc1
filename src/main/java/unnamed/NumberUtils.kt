/*
 * Adds one to an Int; Int.MAX_VALUE wraps to Int.MIN_VALUE.
 */
package unnamed

fun Int.increment() = this + 1
