/*
 * Reports a wifi_network event with an optional BdWifiId, an Int type starting at 0 and an enable
 * flag that defaults to false; toString prints the class name and JSON.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId

import unnamed.DefaultHolder

class BdWifiNetworkEvent {
    @Keep private val eventId: String = "wifi_network"
    @Keep var wifiId: BdWifiId? = null
    @Keep var type: Int = 0
    @Keep var enable: Boolean = false
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
