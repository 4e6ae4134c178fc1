/*
 * Wraps one BdWifiId so BdLaunchEvent can list connected Wi-Fi networks; it has no event tag of
 * its own.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId
import unnamed.DefaultHolder

class BdConnectedWifiInfo {
    /**
     * wifi基本信息
     */
    @Keep
    private var wifiId: BdWifiId? = null

    fun setWifiId(wifiId: BdWifiId) {
        this.wifiId = wifiId
    }
    override fun toString(): String = BdConnectedWifiInfo::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
