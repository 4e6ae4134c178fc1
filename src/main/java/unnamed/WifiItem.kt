package unnamed

/**
 * A row of the Wi-Fi list; [itemType] picks its layout (WifiList.TYPE_*).
 */
interface WifiItem {
    val itemType: Int
}
