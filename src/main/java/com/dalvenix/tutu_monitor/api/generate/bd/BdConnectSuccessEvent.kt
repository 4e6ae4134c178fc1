/*
 * Holds a successful Wi-Fi connection with the BdConnectEvent fields plus signal strength and
 * connection time.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId
import unnamed.DefaultHolder

class BdConnectSuccessEvent {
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

    /**
     * 信号强度
     */
    @Keep
    private var strength: Int = 0

    /**
     * 连接耗时
     */
    @Keep
    private var time: Int = 0

    /**
     * The "connect_success" tag has no setter.
     */
    @Keep
    private var eventId: String = "connect_success"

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
     * Only qr takes null; wifiId stays null until setWifiId is called.
     */
    fun setQr(qr: Boolean?) {
        this.qr = qr
    }
    /**
     * Strength and time are plain Ints that default to 0, so an unset value cannot be told apart
     * from a measured zero.
     */
    fun setStrength(strength: Int) {
        this.strength = strength
    }
    fun setTime(time: Int) {
        this.time = time
    }
    override fun toString(): String = BdConnectSuccessEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
