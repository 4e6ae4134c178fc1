/*
 * Holds an integer x and y pair, both zero until set, which BdDeviceInfo uses as its screen size
 * and which toString prints through the DefaultHolder serializer.
 */
package com.dalvenix.tutu_monitor.api.generate.common

import androidx.annotation.Keep
import unnamed.DefaultHolder

@Suppress("MemberVisibilityCanBePrivate")
open class BdPoint {
    @Keep
    private var x = 0


    @Keep
    private var y = 0

    fun setX(x: Int) {
        this.x = x
    }

    fun setY(y: Int) {
        this.y = y
    }

    override fun toString(): String {
        return BdPoint::class.simpleName + ": " + DefaultHolder.instance.stringify(this)
    }
}
