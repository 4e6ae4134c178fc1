/*
 * Holds an automatic Wi-Fi connection event: an integer auto-connect type and the shared BdWifiId
 * that describes the network.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId
import unnamed.DefaultHolder

class BdConnectAutoEvent {
    /**
     * 自动连接WIFI类型
     */
    @Keep
    private var type: Int = 0

    /**
     * wifi基本信息
     */
    @Keep
    private var wifiId: BdWifiId? = null

    @Keep
    private var eventId: String = "connect_auto"

    fun setType(type: Int) {
        this.type = type
    }
    /**
     * The wifiId stays null until this is called, and the setter does not accept null.
     */
    fun setWifiId(wifiId: BdWifiId) {
        this.wifiId = wifiId
    }
    override fun toString(): String = BdConnectAutoEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
