/*
 * Derives a Wi-Fi key mode from a scan capabilities string, a saved configuration or a security
 * type number. It also round-trips its own codes through toValue and FromValue.
 */
package com.dalvenix.link.foundation.kernel

import unnamed.SavedWifiConfig

/**
 * Wifi key 通道类型
 */
enum class WIFI_KEY_MODE(val value: Int) : IValue<Int> {
    /**
     * 无密码
     */
    NONE(0),

    /**
     * WEP方式加密
     */
    WEP(0x10),

    /**
     * WPA/WPA2(WPA-PSK/WPA2-PSK)
     */
    WPA(0x20),
    ;

    override fun toValue(): Int = value

    companion object {
        fun fromCapabilities(cap: String): WIFI_KEY_MODE {
            // Lowercasing lets WPA2-PSK or SAE match however they are capitalised.
            val lower = cap.lowercase()
            // WPA is tested first, so a string listing both, e.g. "[WPA2-PSK][WEP]", yields WPA.
            // An empty string yields NONE.
            return if (lower.let { it.contains("wpa") || it.contains("sae") }) {
                WPA
            } else if (lower.contains("wep")) {
                WEP
            } else {
                NONE
            }
        }

        fun fromConfig(config: SavedWifiConfig): WIFI_KEY_MODE {
            // Key-management bits are checked before the WEP key, so a config with bit 1 set and a
            // WEP key still yields WPA.
            if (config.allowedKeyManagement.get(1)) {
                /* WPA_PSK */
                return WPA
            }
            if (config.allowedKeyManagement.get(2) || config.allowedKeyManagement.get(3)) {
                /* WPA_EAP / IEEE8021X */
                return WPA
            }
            if (config.wepKeys[0] != null) {
                /* WEP */
                return WEP
            }
            return NONE
        }

        /**
         * 按安全类型编码映射：1 为 WEP，2~4 为 WPA，其余为 NONE
         */
        fun fromSecurityType(type: Int): WIFI_KEY_MODE = when (type) {
            1 -> WEP
            2, 3, 4 -> WPA
            else -> NONE
        }

        /**
         * Takes this enum's 0x10/0x20 codes, not the 1 to 4 of fromSecurityType, so 2 here gives
         * NONE.
         */
        @JvmStatic
        fun FromValue(value: Int): WIFI_KEY_MODE =
            values().firstOrNull { it.value == value } ?: NONE
    }
}
