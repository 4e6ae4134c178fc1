package unnamed

/**
 * Version of the Wi-Fi record cache layout; the cache's priority follows it.
 */
enum class ConfigVersion(private val value: Int) {
    V1(1);

    fun value(): Int = value

    companion object {
        fun current(): ConfigVersion = V1
    }
}
