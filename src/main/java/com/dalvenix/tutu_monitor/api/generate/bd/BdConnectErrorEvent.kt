/*
 * Holds a failed Wi-Fi connection attempt: the method type, network identity, connection type, QR
 * flag, error reason, signal strength and elapsed time in seconds. It repeats the BdConnectEvent
 * fields and adds the failure details, each set by its own setter.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId
import unnamed.DefaultHolder

class BdConnectErrorEvent {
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
     * 错误原因
     */
    @Keep
    private var errorReason: String? = null

    /**
     * 信号强度
     */
    @Keep
    private var strength: Int = 0

    /**
     * 连接耗时，单位: 秒
     */
    @Keep
    private var time: Int = 0

    @Keep
    private var eventId: String = "connect_error"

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
     * Only qr accepts null through its setter, so a caller can leave it unknown rather than false.
     */
    fun setQr(qr: Boolean?) {
        this.qr = qr
    }
    /**
     * The errorReason stays null until it is set, and this setter takes only non-null text.
     */
    fun setErrorReason(errorReason: String) {
        this.errorReason = errorReason
    }
    fun setStrength(strength: Int) {
        this.strength = strength
    }
    fun setTime(time: Int) {
        this.time = time
    }
    override fun toString(): String = BdConnectErrorEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
