/*
 * Captures a permission event: an Int type plus four Boolean flags for gps, location, wifi and
 * wifiConnect, all false by default. Each field can be set as a property or through its set*
 * method, and both write the same backing field.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import unnamed.DefaultHolder

class BdPermissionEvent {
    @Keep private val eventId: String = "permission"
    /**
     * Every property setter here is renamed to assign*, so the explicit set* methods keep their
     * usual JVM names.
     */
    @Keep @set:JvmName("assignType") var type: Int = 0
    @Keep @set:JvmName("assignGps") var gps: Boolean = false
    @Keep @set:JvmName("assignLocation") var location: Boolean = false
    @Keep @set:JvmName("assignWifi") var wifi: Boolean = false
    @Keep @set:JvmName("assignWifiConnect") var wifiConnect: Boolean = false
    // Callers set the fields both as properties and through these setters.
    fun setType(type: Int) {
        this.type = type
    }
    fun setGps(gps: Boolean) {
        this.gps = gps
    }
    fun setLocation(location: Boolean) {
        this.location = location
    }
    fun setWifi(wifi: Boolean) {
        this.wifi = wifi
    }
    fun setWifiConnect(wifiConnect: Boolean) {
        this.wifiConnect = wifiConnect
    }
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
