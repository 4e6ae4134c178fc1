/*
 * Holds one Shanghai time zone, created once and returned on every call.
 */
package unnamed

/** 上海时区 */
internal object TimeZoneConfig {
    private val shanghaiZone = TimeZoneInfo.of("Asia/Shanghai")

    /** 获取上海时区 */
    fun getZone(): TimeZoneInfo = shanghaiZone
}
