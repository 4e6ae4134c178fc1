package com.dalvenix.link.foundation.kernel

enum class NETWORK_PROFILE_TYPE(val type: Int) : IValue<Int> {
    /**
     * 未知连接类型
     */
    UNKNOWN(0),

    /**
     * Wi-Fi 连接类型
     */
    WIFI(1),

    /**
     * 2G 连接类型
     */
    CLASS_2G(2),

    /**
     * 3G 连接类型
     */
    CLASS_3G(3),

    /**
     * 4G 连接类型
     */
    CLASS_4G(4),

    /**
     * 5G 连接类型
     */
    CLASS_5G(5),
    ;

    override fun toValue(): Int = type

    companion object {
        /**
         * Codes outside 0 to 5 fall back to UNKNOWN rather than failing; for example, 6 gives
         * UNKNOWN.
         */
        @JvmStatic
        fun FromType(typ: Int) =
            values().firstOrNull { it.type == typ } ?: UNKNOWN
    }


}
