package unnamed

/**
 * The Android SDK level and release the app runs on.
 */
class SdkInfo(val level: Int, val release: String) {
    /** The facts by name, as tagged on reports. */
    fun properties(): Map<String, Any?> = mapOf("level" to level, "release" to release)

    override fun toString(): String = "SdkInfo(level=$level, release=$release)"
}
