/*
 * Holds a snapshot taken when asking for location permission: whether the user clicked through to
 * settings, plus flags for location permission, GPS, Wi-Fi and Wi-Fi connection.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdApplyPermissionEvent {
    /**
     * 是否点击去设置
     */
    @Keep
    private var click: Boolean = false

    /**
     * 定位权限
     */
    @Keep
    private var location: Boolean = false

    /**
     * GPS是否开启
     */
    @Keep
    private var gps: Boolean = false

    /**
     * wifi是否开启
     */
    @Keep
    private var wifi: Boolean = false

    /**
     * 是否已连接
     */
    @Keep
    private var wifiConnect: Boolean = false

    @Keep
    private var eventId: String = "apply_permission_location"

    /**
     * All five flags default to false, so any flag whose setter is never called keeps reading
     * false.
     */
    fun setClick(click: Boolean) {
        this.click = click
    }
    fun setLocation(location: Boolean) {
        this.location = location
    }
    fun setGps(gps: Boolean) {
        this.gps = gps
    }
    fun setWifi(wifi: Boolean) {
        this.wifi = wifi
    }
    fun setWifiConnect(wifiConnect: Boolean) {
        this.wifiConnect = wifiConnect
    }
    override fun toString(): String = BdApplyPermissionEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
