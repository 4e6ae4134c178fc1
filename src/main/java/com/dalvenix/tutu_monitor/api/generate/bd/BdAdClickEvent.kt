/*
 * Holds an ad-click event keyed by an eventstamp string and an ad slot code. The code stays null
 * until setCode is called, and that setter accepts only non-null values.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdAdClickEvent {
    /**
     * 唯一标识串
     */
    @Keep
    private var eventstamp: String = ""

    /**
     * 广告代码位
     */
    @Keep
    private var code: String? = null

    @Keep
    private var eventId: String = "ad_click"

    fun setEventstamp(eventstamp: String) {
        this.eventstamp = eventstamp
    }
    fun setCode(code: String) {
        this.code = code
    }
    override fun toString(): String = BdAdClickEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
