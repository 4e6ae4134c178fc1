/*
 * Holds an ad load-prepare event with an eventstamp, a slot code and an optional request time,
 * tagged "ad_load_prepare".
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdAdLoadPrepare {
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

    /**
     * 广告拉取耗时
     */
    @Keep
    private var requestTime: Long? = null

    @Keep
    private var eventId: String = "ad_load_prepare"

    fun setEventstamp(eventstamp: String) {
        this.eventstamp = eventstamp
    }
    fun setCode(code: String) {
        this.code = code
    }
    /**
     * Unlike setCode, this setter takes null, so a time that was already set can be cleared by
     * passing null.
     */
    fun setRequestTime(requestTime: Long?) {
        this.requestTime = requestTime
    }
    override fun toString(): String = BdAdLoadPrepare::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
