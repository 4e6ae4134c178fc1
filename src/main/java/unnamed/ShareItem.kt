package unnamed

/**
 * The Wi-Fi entry handed between screens as JSON in the "wifi_info" extra.
 */
typealias ShareItem = WifiListItem
