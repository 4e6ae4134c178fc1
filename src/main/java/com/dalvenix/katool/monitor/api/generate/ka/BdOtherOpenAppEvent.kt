package com.dalvenix.katool.monitor.api.generate.ka

import androidx.annotation.Keep
import unnamed.DefaultHolder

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
        return BdOtherOpenAppEvent::class.simpleName + ": " +
                DefaultHolder.instance.toJson(this@BdOtherOpenAppEvent)
    }
}
