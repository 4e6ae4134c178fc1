/*
 * Counts from a wifi_scan: total, open, blueKey and blueKeyWithOpen, each an Int starting at 0 and
 * set directly as a property.
 */
package com.dalvenix.tutu_monitor.api.generate.bd

import androidx.annotation.Keep

import unnamed.DefaultHolder

class BdWifiCountEvent {
    @Keep private val eventId: String = "wifi_scan"
    @Keep var total: Int = 0
    @Keep var open: Int = 0
    @Keep var blueKey: Int = 0
    @Keep var blueKeyWithOpen: Int = 0
    override fun toString(): String {
        return "${this::class.simpleName}: ${unnamed.DefaultHolder.instance.toJson(this)}"
    }
}
