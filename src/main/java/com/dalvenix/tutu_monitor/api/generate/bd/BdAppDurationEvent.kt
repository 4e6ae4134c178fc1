/*
 * Holds app foreground, background and total times in milliseconds.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdAppDurationEvent {
    /**
     * 前台时间（毫秒）
     */
    @Keep
    @set:JvmName("assignFrontTime") var frontTime: Long = 0

    /**
     * 后台时间（毫秒）
     */
    @Keep
    @set:JvmName("assignBackTime") var backTime: Long = 0

    /**
     * 时间总计（毫秒）
     */
    @Keep
    private var totalTime: Long = 0

    @Keep
    private var eventId: String = "app_duration"

    fun setFrontTime(frontTime: Long) {
        this.frontTime = frontTime
    }
    fun setBackTime(backTime: Long) {
        this.backTime = backTime
    }
    fun setTotalTime(totalTime: Long) {
        this.totalTime = totalTime
    }
    override fun toString(): String = BdAppDurationEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
