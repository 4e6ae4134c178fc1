package unnamed

/** A FAQ card row of the Wi-Fi list. */
typealias FaqWifiItem = WifiInfoItem
