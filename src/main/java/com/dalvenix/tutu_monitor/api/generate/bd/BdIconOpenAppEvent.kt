/*
 * Holds an app launch from the icon with its open time in milliseconds, tagged "open_app_icon".
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdIconOpenAppEvent {
    /**
     * 启动App时间(毫秒)
     */
    @Keep
    private var openTime: Long = 0

    @Keep
    private var eventId: String = "open_app_icon"

    fun setOpenTime(openTime: Long) {
        this.openTime = openTime
    }
    override fun toString(): String = BdIconOpenAppEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
