/*
 * Holds a page-start event: a nullable page name and a start time in milliseconds, both set
 * through setters, plus a fixed event tag, which toString emits as text.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdActivityStartEvent {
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

    @Keep
    private var eventId: String = "start"

    fun setName(name: String) {
        this.name = name
    }
    fun setStartTime(startTime: Long) {
        this.startTime = startTime
    }
    override fun toString(): String = BdActivityStartEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
