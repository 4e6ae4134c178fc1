package com.dalvenix.katool.monitor.api.generate.ka

import androidx.annotation.Keep
import unnamed.DefaultHolder

/**
 *  OpenApp 行为事件
 */
open class BdKeepAliveOpenAppEvent {

    fun setOpenType(type: Int) {
        this.openType = type
    }

    fun setOpenSubType(subtype: Int) {
        this.openSubType = subtype
    }

    fun setOpenTime(time: Long) {
        this.openTime = time
    }

    /**
     * Kept so the shrinker keeps these fields and names for the JSON output.
     */
    @Keep
    private var openType = 0

    @Keep
    private var openSubType = 0


    @Keep
    private var openTime = 0L


    /**
     * Fixed per class; open_app_other marks the other event type.
     */
    @Keep
    private var eventId = "open_app_ka"


    /**
     * Class label followed by the JSON of every field.
     */
    override fun toString(): String {
        return BdKeepAliveOpenAppEvent::class.simpleName + ": " +
                DefaultHolder.instance.toJson(this@BdKeepAliveOpenAppEvent)
    }

}
