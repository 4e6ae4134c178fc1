/*
 * Maps the codes -1, 0 and 1 to constants. FromValue returns the match and falls back to UNKNOWN
 * (-1) for other codes such as 2.
 */
package com.dalvenix.movie.core

import com.dalvenix.link.foundation.kernel.IValue

enum class EPISODE_PURCHASE_TYPE(val value: Int) : IValue<Int> {
    UNKNOWN(-1), FREE(0), REWARDED_VIDEO(1);

    override fun toValue(): Int = value

    companion object {
        @JvmStatic
        fun FromValue(value: Int): EPISODE_PURCHASE_TYPE {
            return EPISODE_PURCHASE_TYPE.values().find { it.value == value }
                ?: EPISODE_PURCHASE_TYPE.UNKNOWN
        }
    }
}
