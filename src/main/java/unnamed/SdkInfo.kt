package unnamed

/**
 * The Android SDK level and release the app runs on.
 */
class SdkInfo(val level: Int, val release: String) {
    override fun toString(): String = "SdkInfo(level=$level, release=$release)"
}
