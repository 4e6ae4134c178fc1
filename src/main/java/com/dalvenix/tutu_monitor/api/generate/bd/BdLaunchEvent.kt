/*
 * Holds the launcher event: device info, geolocation, lists of connected Wi-Fi and mobile
 * networks, and the launch cost. The lists hold BdConnectedWifiInfo and BdConnectedMobileInfo
 * entries. Each object field stays null until its setter runs, while launchCost defaults to 0.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import com.dalvenix.tutu_monitor.api.generate.common.BdDeviceInfo
import com.dalvenix.tutu_monitor.api.generate.common.BdGeoLocationInfo
import unnamed.DefaultHolder

class BdLaunchEvent {
    /**
     * 设备信息
     */
    @Keep
    private var device: BdDeviceInfo? = null

    /**
     * 位置信息
     */
    @Keep
    private var location: BdGeoLocationInfo? = null

    /**
     * 已连接Wifi信息
     */
    @Keep
    private var connectedWifis: kotlin.collections.List<BdConnectedWifiInfo>? = null

    /**
     * 已连接移动网信息
     */
    @Keep
    private var connectedMobiles: kotlin.collections.List<BdConnectedMobileInfo>? = null

    /**
     * 启动耗时
     */
    @Keep
    private var launchCost: Long = 0

    @Keep
    private var eventId: String = "launcher"

    fun setDevice(device: BdDeviceInfo) {
        this.device = device
    }
    fun setLocation(location: BdGeoLocationInfo) {
        this.location = location
    }
    /**
     * The list reference is stored as given, so any later changes the caller makes to a mutable
     * list show up when the event is serialized.
     */
    fun setConnectedWifis(connectedWifis: kotlin.collections.List<BdConnectedWifiInfo>) {
        this.connectedWifis = connectedWifis
    }
    fun setConnectedMobiles(connectedMobiles: kotlin.collections.List<BdConnectedMobileInfo>) {
        this.connectedMobiles = connectedMobiles
    }
    fun setLaunchCost(launchCost: Long) {
        this.launchCost = launchCost
    }
    override fun toString(): String = BdLaunchEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
