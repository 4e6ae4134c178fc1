package unnamed

import com.torsara.ui.WifiList

class WifiCountProvider : LazyView() {
    override fun getWifiCount(): Int {
        // Reads WifiList on every call; nothing is cached here.
        return WifiList.getWifiCount()
    }
}
