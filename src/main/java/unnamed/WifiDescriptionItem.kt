package unnamed

import com.torsara.ui.WifiList

class WifiDescriptionItem(val description: String) : WifiItem {
    /**
     * Description rows report the same item type as wifi rows.
     */
    override val itemType: Int
        get() = WifiList.typeWifi
}
