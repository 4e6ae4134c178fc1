/*
 * Checks a radix lies in 2..36, gets digit values via Character.digit, and tests characters for
 * whitespace.
 */
package unnamed

public fun checkRadix(radix: Int): Int {
    require(radix in 2..36) { "radix $radix was not in valid range ${2..36}" }
    return radix
}

public fun digitOf(char: Char, radix: Int): Int {
    return Character.digit(char.code, radix)
}

public fun Char.isSpace(): Boolean {
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}
