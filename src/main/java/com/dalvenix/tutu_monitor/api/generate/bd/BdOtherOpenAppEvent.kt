/*
 * Carries the open_app_other event: openTime is a Long starting at 0, and tag stays null until
 * assigned.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import unnamed.DefaultHolder

class BdOtherOpenAppEvent {
    @Keep private val eventId: String = "open_app_other"
    @Keep var openTime: Long = 0
    @Keep var tag: String? = null
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
