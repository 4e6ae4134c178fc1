/*
 * Reverses a mutable list in place using java.util.Collections.reverse.
 */
package unnamed

import java.util.Collections

fun <T> MutableList<T>.reverse() {
    Collections.reverse(this)
}
