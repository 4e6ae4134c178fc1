/*
 * Names Wi-Fi standards with this enum's own codes 0 to 6 and converts ScanResult standard
 * constants into them.
 */
package com.dalvenix.link.foundation.kernel

import android.net.wifi.ScanResult

/**
 * WiFi 通信标准
 */
enum class WIFI_STANDARD(val value: Int) : IValue<Int> {

    /**
     * 未知标准(未识别)
     */
    UNKNOWN(0),

    /**
     * Wi-Fi 802.11 ac
     */
    AC(1),

    /**
     * Wi-Fi 802.11 ad
     */
    AD(2),

    /**
     * Wi-Fi 802.11 ax
     */
    AX(3),

    /**
     * Wi-Fi 802.11 be
     */
    BE(4),

    /**
     * Wi-Fi 802.11 n
     */
    N(5),

    /**
     * Wi-Fi Legacy
     */
    LEGACY(6),
    ;

    override fun toValue(): Int = value

    companion object {
        /**
         * Translates platform ScanResult constants. Any constant not listed becomes UNKNOWN.
         */
        fun fromLegacyCode(value: Int) = when (value) {
            ScanResult.WIFI_STANDARD_LEGACY -> LEGACY
            ScanResult.WIFI_STANDARD_11N -> N
            ScanResult.WIFI_STANDARD_11AC -> AC
            ScanResult.WIFI_STANDARD_11AX -> AX
            ScanResult.WIFI_STANDARD_11AD -> AD
            ScanResult.WIFI_STANDARD_11BE -> BE
            else -> UNKNOWN
        }

        /**
         * Expects codes from toValue, not ScanResult constants, which go through fromLegacyCode
         * because the two numberings are separate.
         */
        @JvmStatic
        fun FromValue(typ: Int): WIFI_STANDARD = values().firstOrNull { it.value == typ } ?: UNKNOWN
    }
}
