/*
 * Holds the start of a Wi-Fi connection with the method type, network identity, connection type
 * and an optional QR flag, tagged "connect". BdConnectSuccessEvent and BdConnectErrorEvent repeat
 * these fields.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId
import unnamed.DefaultHolder

class BdConnectEvent {
    /**
     * 破解方式
     */
    @Keep
    private var type: Int = 0

    /**
     * wifi基本信息
     */
    @Keep
    private var wifiId: BdWifiId? = null

    /**
     * 连接类型
     */
    @Keep
    private var connectType: Int = 0

    /**
     * 扫码连接
     */
    @Keep
    private var qr: Boolean? = null

    @Keep
    private var eventId: String = "connect"

    fun setType(type: Int) {
        this.type = type
    }
    fun setWifiId(wifiId: BdWifiId) {
        this.wifiId = wifiId
    }
    fun setConnectType(connectType: Int) {
        this.connectType = connectType
    }
    /**
     * Passing null here leaves the QR flag unknown, unlike the Int fields, which default to 0.
     */
    fun setQr(qr: Boolean?) {
        this.qr = qr
    }
    override fun toString(): String = BdConnectEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
