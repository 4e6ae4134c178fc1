/*
 * Groups a network's BdWifiId, numeric standard, frequency and key mode, a capabilities string and
 * a BdWifiRecordInfo. The class has no setters, so in this class these fields are read only by the
 * serializer in toString.
 */
package com.dalvenix.tutu_monitor.api.generate.common

import androidx.annotation.Keep
import unnamed.DefaultHolder

@Suppress("MemberVisibilityCanBePrivate")
open class BdWifiInfo {
    @Keep
    private var wifiId: BdWifiId? = null

    @Keep
    private var standard = 0

    @Keep
    private var frequency = 0

    @Keep
    private var keyMode = 0

    @Keep
    private var capabilities = ""

    @Keep
    private var record: BdWifiRecordInfo? = null
    override fun toString(): String {
        return BdWifiInfo::class.simpleName + ": " + DefaultHolder.instance.stringify(this)
    }
}
