/*
 * Enumerates network connection kinds, each with an integer code that toValue exports and
 * FromValue reads back.
 */
package com.dalvenix.link.foundation.core

import com.dalvenix.link.foundation.kernel.IValue

enum class NETWORK_CONNECT_TYPE(val type: Int) : IValue<Int> {
    /**
     * 没有连接
     */
    NONE(0),

    /**
     * 蜂窝移动网络的高速率模式
     */
    MOBILE_HIGH_PROFILE(1),

    /**
     * 蜂窝移动网络的低速率模式
     */
    MOBILE_LOW_PROFILE(2),

    /**
     * Wi-Fi 网络连接
     */
    WIFI(3),
    ;

    override fun toValue(): Int = type

    companion object {

        /**
         * Any unmatched code, e.g. 7, yields NONE and so cannot be told apart from no connection.
         */
        @JvmStatic
        fun FromValue(typ: Int): NETWORK_CONNECT_TYPE =
            values().firstOrNull { it.type == typ } ?: NONE
    }
}
