/*
 * Holds the same four flags as the GPS and location permission click events, under the tag
 * "click_permission_wifi".
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdClickOpenWifiEvent {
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
    private var eventId: String = "click_permission_wifi"

    /**
     * None of the setters reads another field, so callers must set each of the four flags
     * explicitly to report true values.
     */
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
    override fun toString(): String = BdClickOpenWifiEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
