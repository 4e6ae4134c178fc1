/*
 * Carries the wifi_squatter event with one optional BdWifiId, writable as a property or through
 * setWifiId; the property setter is renamed assignWifiId to avoid a JVM clash.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId

import unnamed.DefaultHolder

class BdSquatterTestEvent {
    @Keep private val eventId: String = "wifi_squatter"
    @Keep @set:JvmName("assignWifiId") var wifiId: BdWifiId? = null
    // Callers set the fields both as properties and through these setters.
    fun setWifiId(wifiId: BdWifiId?) {
        this.wifiId = wifiId
    }
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
