package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId

import unnamed.DefaultHolder

class BdSafeCheckEvent {
    /**
     * Same shape as the share, speed and squatter events; only this id differs.
     */
    @Keep private val eventId: String = "safe_check"
    @Keep @set:JvmName("assignWifiId") var wifiId: BdWifiId? = null
    // Callers set the fields both as properties and through these setters.
    fun setWifiId(wifiId: BdWifiId?) {
        this.wifiId = wifiId
    }
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
