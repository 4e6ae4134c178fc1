package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import unnamed.DefaultHolder

class BdPermissionEvent {
    @Keep private val eventId: String = "permission"
    @Keep var type: Int = 0
    /**
     * Flags default to false, so an unset flag reads the same as one set false.
     */
    @Keep var gps: Boolean = false
    @Keep var location: Boolean = false
    @Keep var wifi: Boolean = false
    @Keep var wifiConnect: Boolean = false
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
