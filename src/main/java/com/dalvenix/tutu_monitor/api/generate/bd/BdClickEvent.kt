/*
 * Holds a view click event: the view ID, the page name, an optional selected state and the click
 * time in milliseconds.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdClickEvent {
    /**
     * Android View ID
     */
    @Keep
    private var viewId: String? = null

    /**
     * 页面子类型
     */
    @Keep
    private var name: String? = null

    /**
     * 是否选中
     */
    @Keep
    private var selected: Boolean? = null

    /**
     * 点击时间(毫秒)
     */
    @Keep
    private var clickTime: Long = 0

    @Keep
    private var eventId: String = "click"

    fun setViewId(viewId: String) {
        this.viewId = viewId
    }
    fun setName(name: String) {
        this.name = name
    }
    /**
     * Only selected accepts null through its setter, so views without a selected state can report
     * null instead of false.
     */
    fun setSelected(selected: Boolean?) {
        this.selected = selected
    }
    fun setClickTime(clickTime: Long) {
        this.clickTime = clickTime
    }
    override fun toString(): String = BdClickEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
