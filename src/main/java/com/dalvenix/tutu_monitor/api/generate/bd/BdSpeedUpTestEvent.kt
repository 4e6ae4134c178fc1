/*
 * Tagged speed_up, this event holds just a nullable BdWifiId; it has no explicit setters, so
 * callers assign the property directly.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId

import unnamed.DefaultHolder

class BdSpeedUpTestEvent {
    @Keep private val eventId: String = "speed_up"
    @Keep var wifiId: BdWifiId? = null
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
