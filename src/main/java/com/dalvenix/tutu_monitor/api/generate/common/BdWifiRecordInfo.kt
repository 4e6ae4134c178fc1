/*
 * Carries two flags, useServerKey and useBlueKey, both false by default, and prints them through
 * the DefaultHolder serializer in toString.
 */
package com.dalvenix.tutu_monitor.api.generate.common

import androidx.annotation.Keep
import unnamed.DefaultHolder

@Suppress("MemberVisibilityCanBePrivate")
open class BdWifiRecordInfo {
    @Keep
    private var useServerKey = false

    @Keep
    private var useBlueKey = false
    override fun toString(): String {
        return BdWifiRecordInfo::class.simpleName + ": " + DefaultHolder.instance.stringify(this)
    }
}
