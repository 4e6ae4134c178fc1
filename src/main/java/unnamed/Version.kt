/*
 * Version whose three components pack into one Int code, which alone decides equality, ordering
 * and hashing.
 */
package unnamed

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

    constructor(major: Int, minor: Int) : this(major, minor, 0)

    fun encode(major: Int, minor: Int, patch: Int): Int {
        if (major !in (0..255) || minor !in (0..255) || patch !in (0..255)) {
            throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
        }
        // Each component takes one byte: 1.2.3 encodes as 65536 + 512 + 3 = 66051.
        return major.shl(16) + minor.shl(8) + patch
    }

    /**
     * Computed at construction, so an out-of-range component makes the constructor throw.
     */
    val code = encode(major, minor, patch)

    override fun equals(other: Any?): Boolean {
        return code == (other as? Version ?: return false).code
    }

    override fun compareTo(other: Version): Int {
        // Codes stay within 0..16777215, so the subtraction cannot overflow and its sign gives the
        // order.
        return code - other.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    companion object {
        val DEFAULT = VersionDefaults.current()
    }
}
