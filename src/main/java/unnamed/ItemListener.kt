package unnamed

/**
 * Receives taps in the Wi-Fi list: the tapped item (null for rows without one) and the id of the
 * tapped view.
 */
interface ItemListener {
    fun onItemEvent(item: WifiListItem?, eventId: Int)
}
