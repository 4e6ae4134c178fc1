/*
 * Reads per-app network byte counts, either for one uid from TrafficStats or summed per uid across
 * the buckets of a NetworkStats query.
 */
package unnamed

import android.app.usage.NetworkStats
import android.net.TrafficStats
import java.io.File

fun getUidTraffic(uid: Int): TrafficStats2 {
    val t = TrafficStats2()
    val dVal = TrafficStats.getUidRxBytes(uid).let {
        // When the platform reports UNSUPPORTED, falls back to the kernel's per-uid counter file;
        // a missing or unparsable file gives 0.
        if (it == TrafficStats.UNSUPPORTED.toLong()) {
            SafeRunner.runOrDefault(0L) {
                File("/proc/uid_stat/${uid}/tcp_rcv").readText().trim().toLong()
            }
        } else {
            it
        }
    }
    t.downloaded = dVal

    val uVal = TrafficStats.getUidTxBytes(uid).let {
        if (it == TrafficStats.UNSUPPORTED.toLong()) {
            SafeRunner.runOrDefault(0L) {
                File("/proc/uid_stat/${uid}/tcp_snd").readText().trim().toLong()
            }
        } else {
            it
        }
    }
    t.uploaded = uVal
    return t
}

fun NetworkStats.sumByUid(): Map<Int, TrafficStats2> {
    val trafficMap = mutableMapOf<Int, TrafficStats2>()
    // Each bucket adds its bytes to the running totals for its uid, so several buckets of one uid
    // merge into a single entry.
    while (this.hasNextBucket()) {
        val bucket = NetworkStats.Bucket()
        if (this.getNextBucket(bucket)) {
            val uid = bucket.uid
            val t = trafficMap.getOrPut(uid) { TrafficStats2() }
            t.downloaded += bucket.rxBytes
            t.uploaded += bucket.txBytes
        }
    }
    return trafficMap
}
