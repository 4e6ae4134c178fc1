package unnamed

import android.app.usage.NetworkStats

/**
 * Entry point for the traffic helpers of TrafficStatsUtil.kt.
 */
object TrafficStatsUtil {
    @JvmStatic
    fun getUidTraffic(uid: Int): TrafficStats2 = unnamed.getUidTraffic(uid)

    @JvmStatic
    fun sumByUid(stats: NetworkStats): Map<Int, TrafficStats2> = stats.sumByUid()
}
