/*
 * Maps telephony type codes to NONE, GSM, CDMA or SIP. Both lookups return the same entry for
 * every integer: 1, 2 and 3 give GSM, CDMA and SIP, and anything else gives NONE.
 */
package com.dalvenix.link.foundation.kernel

enum class MOBILE_COMM_TYPE(val type: Int) : IValue<Int> {
    /**
     * 没有网络
     */
    NONE(0),

    /**
     * GSM(or WCDMA) mobile
     */
    GSM(1),

    /**
     * CDMA(or EVDO) mobile
     */
    CDMA(2),

    /**
     * SIP (Session Initiation Protocol)
     */
    SIP(3),
    ;

    override fun toValue(): Int = type

    companion object {
        /**
         * 按电话类型编码映射，1/2/3 以外的编码为 [NONE]
         */
        fun ofLegacyType(typ: Int): MOBILE_COMM_TYPE = when (typ) {
            // Compares against the entries' own codes, so changing a code changes both lookups
            // alike.
            GSM.type -> GSM
            CDMA.type -> CDMA
            SIP.type -> SIP
            else -> NONE
        }

        /**
         * Scans all entries instead of a fixed when, so a new entry is found here but not by
         * ofLegacyType.
         */
        @JvmStatic
        fun FromType(typ: Int): MOBILE_COMM_TYPE =
            values().firstOrNull { it.type == typ } ?: NONE
    }
}
