package unnamed

import com.torsara.ui.WifiList

class WifiDescriptionItem(val description: String) : WifiItem {
    /**
     * Description rows are shown as the map row.
     */
    override val itemType: Int
        get() = WifiList.TYPE_MAP
}
