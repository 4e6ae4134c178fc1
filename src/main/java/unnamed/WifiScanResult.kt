/*
 * Wraps a ScanResult. ssid and bssid are computed once, with bssid empty when normalizing gives
 * null, while the other properties read the ScanResult on each access.
 */
package unnamed

import android.net.wifi.ScanResult

class WifiScanResult(private val scanResult: ScanResult) {

    val ssid: String = unquoteSsid(scanResult.SSID)
    val bssid: String = normalizeBssid(scanResult.BSSID).orEmpty()

    val capabilities: String
        get() = scanResult.capabilities

    val frequency: Int
        get() = scanResult.frequency

    val level: Int
        get() = scanResult.level

    val wifiStandard: Int
        get() = scanResult.wifiStandard
}
