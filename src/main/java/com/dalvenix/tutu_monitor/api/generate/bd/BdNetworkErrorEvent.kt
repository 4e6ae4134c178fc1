package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId

import unnamed.DefaultHolder

class BdNetworkErrorEvent {
    /**
     * Fields match BdNetworkCheckEvent's; only this id tells the two apart.
     */
    @Keep private val eventId: String = "network_error"
    @Keep var wifiId: BdWifiId? = null
    @Keep var type: Int = 0
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
