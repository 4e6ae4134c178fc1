package com.dalvenix.katool.monitor.api.generate.ka

import androidx.annotation.Keep
import unnamed.DefaultHolder
import unnamed.rn3

/**
 * OpenApp 行为事件
 */
open class BdOtherOpenAppEvent {

    @Keep
    private var tag: String? = null


    @Keep
    private var openTime = 0L


    /**
     * Fixed, unlike open_app_ka in the keep-alive variant.
     */
    @Keep
    private var eventId = "open_app_other"

    /**
     * Class label followed by the JSON of tag, openTime and eventId.
     */
    override fun toString(): String {
        return rn3.b(BdOtherOpenAppEvent::class.java).x() + ": " +
                DefaultHolder.instance.toJson(this@BdOtherOpenAppEvent)
    }
}
