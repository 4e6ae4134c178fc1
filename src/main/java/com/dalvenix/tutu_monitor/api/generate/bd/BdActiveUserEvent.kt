/*
 * Holds one active-user event whose network type and scene are filled through setters and read out
 * only through toString.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdActiveUserEvent {
    /**
     * 网络类型
     */
    @Keep
    private var net: String = ""

    /**
     * 场景
     */
    @Keep
    private var scene: String = ""

    /**
     * There is no setter for this tag, so each instance reports "activeuser".
     */
    @Keep
    private var eventId: String = "activeuser"

    fun setNet(net: String) {
        this.net = net
    }
    fun setScene(scene: String) {
        this.scene = scene
    }
    override fun toString(): String = BdActiveUserEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
