/*
 * Maps integer codes to GENDER constants. FromValue returns the match, and any unmatched code,
 * such as 5, becomes UNKNOWN (-1).
 */
package com.dalvenix.link.wifi.core.feature

import com.dalvenix.link.foundation.kernel.IValue

enum class GENDER(val value: Int) : IValue<Int> {
    UNKNOWN(-1), MALE(0), FAMALE(1);

    override fun toValue(): Int = value

    companion object {
        @JvmStatic
        fun FromValue(v: Int): GENDER {
            return GENDER.values().find { it.value == v } ?: GENDER.UNKNOWN
        }
    }
}
