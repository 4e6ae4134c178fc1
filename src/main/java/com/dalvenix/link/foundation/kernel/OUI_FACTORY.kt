package com.dalvenix.link.foundation.kernel

/**
 * 手机品牌信息
 *
 * UNKNOWN            未识别的品牌信息
 * HUAWEI             华为
 * XIAOMI             小米
 * OPPO               OPPO
 * ONEPLUS            一加
 * VIVO               VIVO
 * REALME             真我
 * APPLE              苹果
 * SAMSUNG            三星
 * ZTE                中兴
 * NUBIA              nubia
 * GOOGLE             谷歌
 * SONY               索尼
 */
enum class OUI_FACTORY(val value: Int) : IValue<Int> {
    /**
     * At -1, UNKNOWN sits outside the positive brand codes and cannot collide with them.
     */
    UNKNOWN(-1),
    HUAWEI(0x10),
    HONOR(0x11),
    VIVO(0x20),
    REALME(0x21),
    OPPO(0x30),
    ONEPLUS(0x31),
    XIAOMI(0x40),
    APPLE(0x50),
    SAMSUNG(0x60),
    MEIZU(0x70),
    ZTE(0x80),
    NUBIA(0x81),
    GOOGLE(0x90),
    SONY(0xA0),
    ;

    override fun toValue(): Int = value

    companion object {
        /**
         * Codes are not contiguous and only exact matches count, so 0x12 gives UNKNOWN.
         */
        @JvmStatic
        fun FromValue(v: Int) =
            values().firstOrNull { it.value == v } ?: UNKNOWN
    }
}
