/*
 * Ranks Wi-Fi signal strength from WEAK at 0 up to STRONG at 3.
 */
package com.dalvenix.link.foundation.kernel

/**
 * WIFI 信号强度等级
 */
enum class WIFI_STRENGTH_LEVEL(val level: Int) : IValue<Int> {

    /**
     * 强信号
     */
    STRONG(3),

    /**
     * 良好
     */
    WELL(2),

    /**
     * 中等
     */
    NORMAL(1),

    /**
     * 弱信号
     */
    WEAK(0),
    ;

    override fun toValue(): Int = level

    companion object {

        /**
         * Out-of-range levels such as 4 or -1 fall back to WEAK, not STRONG.
         */
        @JvmStatic
        fun FromValue(lvl: Int) = values().firstOrNull { it.level == lvl } ?: WEAK
    }
}
