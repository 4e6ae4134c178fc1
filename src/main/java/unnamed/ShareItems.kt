package unnamed

/**
 * The rows of the share list: the Wi-Fi items in their given order.
 */
fun toItemList(items: List<WifiListItem>): List<WifiItem> = ArrayList<WifiItem>(items)
