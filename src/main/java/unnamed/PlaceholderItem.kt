package unnamed

import com.torsara.ui.WifiList

/**
 * The ad slot kept as the third row of the Wi-Fi list.
 */
class PlaceholderItem : LazyView() {
    override val itemType: Int
        get() = WifiList.TYPE_AD_IMAGE
}
