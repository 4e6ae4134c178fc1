/*
 * Each method sets one field of a WifiViewFlipper and then calls updateValue. Every binding
 * therefore refreshes the flipper right after its value changes. The fields cover count data,
 * Wi-Fi info, and network, connection, permission, Wi-Fi-on and checking states.
 */
package unnamed

import com.dalvenix.ui.view.WifiViewFlipper

object WifiViewFlipperBinder {

    fun bindCountData(flipper: WifiViewFlipper, data: WifiFlipperData) {
        flipper.countData = data
        flipper.updateValue()
    }

    fun bindWifiInfo(flipper: WifiViewFlipper, wifiInfo: WifiListItem) {
        flipper.wifiInfo = wifiInfo
        flipper.updateValue()
    }

    fun bindNetworkAvailable(flipper: WifiViewFlipper, data: Boolean) {
        flipper.networkAvailable = data
        flipper.updateValue()
    }

    fun bindConnect(flipper: WifiViewFlipper, data: Boolean) {
        flipper.connect = data
        flipper.updateValue()
    }

    fun bindOpenPermission(flipper: WifiViewFlipper, data: Boolean) {
        flipper.openPermission = data
        flipper.updateValue()
    }

    fun bindOpenWifi(flipper: WifiViewFlipper, data: Boolean) {
        flipper.openWifi = data
        flipper.updateValue()
    }

    fun bindNetworkChecking(flipper: WifiViewFlipper, data: Boolean) {
        flipper.networkChecking = data
        flipper.updateValue()
    }
}
