package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId

import unnamed.DefaultHolder

class BdShareEvent {
    @Keep private val eventId: String = "wifi_share"
    /**
     * Nullable and null by default, so an event can be built without it.
     */
    @Keep @set:JvmName("assignWifiId") var wifiId: BdWifiId? = null
    // Callers set the fields both as properties and through these setters.
    fun setWifiId(wifiId: BdWifiId?) {
        this.wifiId = wifiId
    }
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
