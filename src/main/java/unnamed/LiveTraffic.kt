package unnamed

/**
 * Traffic counted live (per uid) that the system's usage database does not hold yet. Sources
 * report into it with [add]; [snapshot] gives a copy of the counts.
 */
object LiveTraffic {
    private val counts = mutableMapOf<Int, TrafficStats2>()

    @JvmStatic
    @Synchronized
    fun add(uid: Int, downloaded: Long, uploaded: Long) {
        val t = counts.getOrPut(uid) { TrafficStats2() }
        t.downloaded += downloaded
        t.uploaded += uploaded
    }

    @JvmStatic
    @Synchronized
    fun snapshot(): Map<Int, TrafficStats2> = counts.mapValues { (_, t) -> TrafficStats2(t.downloaded, t.uploaded) }
}
