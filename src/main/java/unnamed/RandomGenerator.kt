package unnamed

import kotlin.random.Random

/**
 * Random numbers from [nextBits]; the companion draws from the default platform source.
 */
abstract class RandomGenerator {
    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt(): Int = nextBits(32)

    /**
     * A value in 0 until [until]; [until] must be positive.
     */
    open fun nextInt(until: Int): Int {
        require(until > 0) { "bound must be positive: $until" }
        return ((nextInt().toLong() and 0xffffffffL) % until).toInt()
    }

    /**
     * A value in [from] until [until]; [until] must be greater than [from]. A range wider than
     * Int.MAX_VALUE is drawn by retrying full ints until one falls inside.
     */
    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { "invalid range: $from until $until" }
        val n = until - from
        if (n > 0) return from + nextInt(n)
        while (true) {
            val v = nextInt()
            if (v in from until until) return v
        }
    }

    open fun nextDouble(): Double = (nextBits(26).toLong().shl(27) + nextBits(27)) / (1L shl 53).toDouble()

    /**
     * Keeps the lowest [bitCount] bits of [value]; 0 bits gives 0.
     */
    fun takeLowestBits(value: Int, bitCount: Int): Int =
        value.ushr(32 - bitCount) and (-bitCount).shr(31)

    companion object {
        fun nextInt(until: Int): Int = Random.nextInt(until)

        /**
         * A value in 0 until [max], used as jitter around a gauge value.
         */
        @JvmStatic
        fun nextRandom(max: Int): Int = if (max <= 0) 0 else Random.nextInt(max)
    }
}
