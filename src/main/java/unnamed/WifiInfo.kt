package unnamed

/**
 * The identity part of a Wi-Fi record.
 */
interface WifiInfo {
    fun wifiId(): WifiKey
}

/** The identity part of a Wi-Fi record. */
typealias WifiInfoSource = WifiInfo

/** A Wi-Fi record that holds only its identity. */
class WifiIdRequirement(private val key: WifiKey) : WifiInfo {
    override fun wifiId(): WifiKey = key
}
