/*
 * Exposes WifiList's ad item type and its current Wi-Fi count.
 */
package unnamed

import com.torsara.ui.WifiList

class WifiCountProvider : LazyView() {
    override val itemType: Int
        get() = WifiList.TYPE_AD

    fun getWifiCount(): Int {
        return WifiList.getWifiCount()
    }
}
