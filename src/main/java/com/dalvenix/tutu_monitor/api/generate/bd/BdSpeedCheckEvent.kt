/*
 * A speed_check event that carries only an optional BdWifiId, null until a caller assigns it, and
 * prints as its class name plus JSON.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId

import unnamed.DefaultHolder

class BdSpeedCheckEvent {
    @Keep private val eventId: String = "speed_check"
    @Keep var wifiId: BdWifiId? = null
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
