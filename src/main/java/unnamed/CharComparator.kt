/*
 * Checks two characters for equality; with ignoreCase, both are mapped to uppercase and then
 * lowercase before comparing.
 */
package unnamed

open class CharComparator : PlatformCharFunctions() {
    companion object {
        @JvmStatic
        fun Char.charsEqual(other: Char, ignoreCase: Boolean): Boolean {
            if (this == other) return true
            if (!ignoreCase) return false

            return this.uppercaseChar().lowercaseChar() == other.uppercaseChar().lowercaseChar()
        }
    }
}
