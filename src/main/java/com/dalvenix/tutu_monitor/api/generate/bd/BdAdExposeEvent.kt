/*
 * Holds an ad-expose event with an eventstamp and an ad slot code.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdAdExposeEvent {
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
    private var eventId: String = "ad_expose"

    /**
     * Unlike code, which starts as null, the eventstamp starts as an empty string.
     */
    fun setEventstamp(eventstamp: String) {
        this.eventstamp = eventstamp
    }
    fun setCode(code: String) {
        this.code = code
    }
    override fun toString(): String = BdAdExposeEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
