/*
 * Holds an ad-close event with the same eventstamp and code fields as the other ad events; only
 * its fixed "ad_close" tag sets it apart.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdAdCloseEvent {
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
    private var eventId: String = "ad_close"

    fun setEventstamp(eventstamp: String) {
        this.eventstamp = eventstamp
    }
    fun setCode(code: String) {
        this.code = code
    }
    /**
     * Returns the class name, a colon and DefaultHolder's serialization of this object.
     */
    override fun toString(): String = BdAdCloseEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
