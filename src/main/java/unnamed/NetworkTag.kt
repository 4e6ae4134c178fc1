package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_STRENGTH_LEVEL

/**
 * Signal strength of a Wi-Fi: the samples seen (RSSI in dBm) and the level they give.
 */
class NetworkTag {
    private val samples = ArrayList<Int>()

    /** Statistics of the samples. */
    class SignalStats(private val values: List<Int>) {
        val latest: Int get() = values.lastOrNull() ?: 0
        val average: Double get() = if (values.isEmpty()) 0.0 else values.average()
    }

    /** Replaces the samples with one value. */
    fun setLevel(rssi: Int) {
        synchronized(samples) {
            samples.clear()
            samples.add(rssi)
        }
    }

    /** Adds a sample; the last 10 are kept. */
    fun update(rssi: Int) {
        synchronized(samples) {
            samples.add(rssi)
            while (samples.size > MAX_SAMPLES) samples.removeAt(0)
        }
    }

    val signalStats: SignalStats
        get() = SignalStats(synchronized(samples) { samples.toList() })

    /** A signal score: [level] from 0 (no signal, -100 dBm or less) to 100 (-50 dBm or more). */
    class Strength(val level: Double)

    val strength: Strength
        get() {
            val rssi = signalStats.latest
            return Strength(if (rssi == 0) 0.0 else ((rssi + 100) * 2).coerceIn(0, 100).toDouble())
        }

    /** The latest sample, in dBm (0 when there is none). */
    fun signalValue(): Int = signalStats.latest

    /** Strong from -55 dBm, well from -67, normal from -80, else weak. */
    fun level(): WIFI_STRENGTH_LEVEL {
        val rssi = signalStats.latest
        return when {
            rssi == 0 -> WIFI_STRENGTH_LEVEL.WEAK
            rssi >= -55 -> WIFI_STRENGTH_LEVEL.STRONG
            rssi >= -67 -> WIFI_STRENGTH_LEVEL.WELL
            rssi >= -80 -> WIFI_STRENGTH_LEVEL.NORMAL
            else -> WIFI_STRENGTH_LEVEL.WEAK
        }
    }

    val strengthLevel: WIFI_STRENGTH_LEVEL
        get() = level()

    override fun toString(): String = "NetworkTag(${signalStats.latest} dBm, ${level()})"

    private companion object {
        const val MAX_SAMPLES = 10
    }
}
