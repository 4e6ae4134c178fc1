package com.dalvenix.link.foundation.kernel

/**
 * 日志级别，具体数值代表不同的日志级别
 */
enum class LOG_LEVEL(val value: Short) : IValue<Short> {

    /**
     * DEBUG 级别日志
     */
    DEBUG(0),

    /**
     * INFO 级别日志
     */
    INFO(1),

    /**
     * NOTICE 级别日志
     */
    NOTI(2),

    /**
     * WARN 级别日志
     */
    WARN(3),

    /**
     * ERROR 级别日志
     */
    ERROR(4),

    /**
     * FATAL 级别日志
     */
    FATAL(5),

    /**
     * 禁止输出任何日志
     */
    DISABLED((0xFF).toShort()),
    ;

    /**
     * Codes rise with severity from DEBUG 0 to FATAL 5; DISABLED is 255, above them all.
     */
    override fun toValue(): Short = value

    companion object {
        /**
         * An alias of INFO, not a separate level.
         */
        val EMPHASIZE: LOG_LEVEL = INFO

        /**
         * 找不到对应级别时返回 [DISABLED]
         */
        @JvmStatic
        fun FromValue(level: Short): LOG_LEVEL = values().firstOrNull { it.value == level } ?: DISABLED
    }
}
