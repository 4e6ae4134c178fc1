/*
 * Holds an ad-skip event with an eventstamp and a slot code. Its toString gives the class name
 * followed by DefaultHolder's serialization of the fields.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdAdSkipEvent {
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
    private var eventId: String = "ad_skip"

    fun setEventstamp(eventstamp: String) {
        this.eventstamp = eventstamp
    }
    fun setCode(code: String) {
        this.code = code
    }
    override fun toString(): String = BdAdSkipEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
