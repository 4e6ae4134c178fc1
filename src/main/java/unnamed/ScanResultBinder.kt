package unnamed

import android.os.Build
import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.link.foundation.kernel.WIFI_STANDARD

/**
 * Fills a scanned Wi-Fi record from Android's scan result.
 */
object ScanResultBinder {
    fun bind(info: ScanResultInfo, result: WifiScanResult) {
        val state = info as? WifiStateImpl ?: return
        state.setCapabilities(result.capabilities)
        state.setKeyMode(keyModeOf(result.capabilities))
        state.setChannelNumber(channelOf(result.frequency))
        state.setStandard(if (Build.VERSION.SDK_INT >= 30) standardOf(result.wifiStandard) else WIFI_STANDARD.UNKNOWN)
        state.setHidden(result.ssid.isEmpty())
        state.security().update(result.level)
        state.setVersion(android.os.SystemClock.elapsedRealtime())
    }

    // WPA/WPA2/WPA3 (PSK, SAE, EAP) count as WPA; WEP as WEP; others are open.
    private fun keyModeOf(capabilities: String?): WIFI_KEY_MODE = when {
        capabilities == null -> WIFI_KEY_MODE.NONE
        capabilities.contains("WPA") || capabilities.contains("SAE") || capabilities.contains("EAP") -> WIFI_KEY_MODE.WPA
        capabilities.contains("WEP") -> WIFI_KEY_MODE.WEP
        else -> WIFI_KEY_MODE.NONE
    }

    private fun channelOf(frequency: Int): Int = when {
        frequency == 2484 -> 14
        frequency in 2412..2472 -> (frequency - 2407) / 5
        frequency in 5170..5895 -> (frequency - 5000) / 5
        frequency in 5955..7115 -> (frequency - 5950) / 5
        else -> 0
    }

    // Values of ScanResult.getWifiStandard()
    private fun standardOf(standard: Int): WIFI_STANDARD = when (standard) {
        1 -> WIFI_STANDARD.LEGACY
        4 -> WIFI_STANDARD.N
        5 -> WIFI_STANDARD.AC
        6 -> WIFI_STANDARD.AX
        7 -> WIFI_STANDARD.AD
        8 -> WIFI_STANDARD.BE
        else -> WIFI_STANDARD.UNKNOWN
    }
}
