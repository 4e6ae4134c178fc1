/*
 * Identifies a Wi-Fi network by an ssid that defaults to an empty string and a bssid that stays
 * null until set, and serializes both in toString.
 */
package com.dalvenix.tutu_monitor.api.generate.common

import androidx.annotation.Keep
import unnamed.DefaultHolder

@Suppress("MemberVisibilityCanBePrivate")
open class BdWifiId {
    @Keep
    private var ssid = ""

    @Keep
    private var bssid: String? = null

    /**
     * Accepts null, so a caller can clear a bssid that was set earlier.
     */
    fun setBssid(bssid: String?) {
        this.bssid = bssid
    }

    fun setSsid(ssid: String) {
        this.ssid = ssid
    }

    override fun toString(): String {
        return BdWifiId::class.simpleName + ": " + DefaultHolder.instance.stringify(this)
    }
}
