package unnamed

/**
 * A Wi-Fi network configuration saved on the device.
 */
@Suppress("DEPRECATION")
typealias SavedWifiConfig = android.net.wifi.WifiConfiguration
