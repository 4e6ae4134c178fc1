/*
 * Holds an app launch triggered by keep-alive, with integer open type and subtype codes and the
 * open time in milliseconds.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdKeepAliveOpenAppEvent {
    /**
     * 唤起类型
     */
    @Keep
    private var openType: Int = 0

    /**
     * 唤起子类型
     */
    @Keep
    private var openSubType: Int = 0

    /**
     * 启动App时间(毫秒)
     */
    @Keep
    private var openTime: Long = 0

    @Keep
    private var eventId: String = "open_app_ka"

    /**
     * Type and subtype default to 0, so an unset code reads the same as code 0.
     */
    fun setOpenType(openType: Int) {
        this.openType = openType
    }
    fun setOpenSubType(openSubType: Int) {
        this.openSubType = openSubType
    }
    fun setOpenTime(openTime: Long) {
        this.openTime = openTime
    }
    override fun toString(): String = BdKeepAliveOpenAppEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
