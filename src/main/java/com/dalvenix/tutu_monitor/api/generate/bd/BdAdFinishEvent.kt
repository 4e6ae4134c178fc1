/*
 * Holds an ad video finish event keyed by eventstamp and ad slot code. Its serialized tag is
 * "ad_video_finish", which differs from the class name.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep
import unnamed.DefaultHolder

class BdAdFinishEvent {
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
    private var eventId: String = "ad_video_finish"

    fun setEventstamp(eventstamp: String) {
        this.eventstamp = eventstamp
    }
    fun setCode(code: String) {
        this.code = code
    }
    override fun toString(): String = BdAdFinishEvent::class.simpleName + ": " + DefaultHolder.instance.serialize(this)
}
