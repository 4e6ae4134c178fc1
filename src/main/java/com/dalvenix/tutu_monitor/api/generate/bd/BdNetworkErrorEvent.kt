/*
 * Describes a network_error event with an optional BdWifiId and an Int type, settable either as
 * properties or through setWifiId and setType; toString prints the class name followed by JSON.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId

import unnamed.DefaultHolder

class BdNetworkErrorEvent {
    @Keep private val eventId: String = "network_error"
    /**
     * assignWifiId keeps the property setter apart from setWifiId on the JVM.
     */
    @Keep @set:JvmName("assignWifiId") var wifiId: BdWifiId? = null
    @Keep @set:JvmName("assignType") var type: Int = 0
    // Callers set the fields both as properties and through these setters.
    fun setWifiId(wifiId: BdWifiId?) {
        this.wifiId = wifiId
    }
    fun setType(type: Int) {
        this.type = type
    }
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
