package unnamed

/** The identity (SSID, BSSID) of a Wi-Fi network. */
typealias WifiIdentity = WifiKey
