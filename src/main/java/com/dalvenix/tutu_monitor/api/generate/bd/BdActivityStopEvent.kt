/*
 * Holds a page-stop event carrying the page name and both the start and stop times in
 * milliseconds. Nothing here computes a duration, so callers must set both times.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdActivityStopEvent {
    /**
     * 页面子类型
     */
    @Keep
    private var name: String? = null

    /**
     * 启动时间(毫秒)
     */
    @Keep
    private var startTime: Long = 0

    /**
     * 结束时间(毫秒)
     */
    @Keep
    private var stopTime: Long = 0

    /**
     * There is no setter, so the tag stays "stop".
     */
    @Keep
    private var eventId: String = "stop"

    fun setName(name: String) {
        this.name = name
    }
    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }
    fun setStopTime(stopTime: Long) {
        this.stopTime = stopTime
    }
    override fun toString(): String = BdActivityStopEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
