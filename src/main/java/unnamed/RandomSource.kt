/*
 * Random generator backed by the java.util.Random that the subclass returns, fetched on every
 * call; nextBits passes a full random int to takeLowestBits.
 */
package unnamed

import java.util.Random

abstract class RandomSource : RandomGenerator() {
	abstract fun getRandom(): Random

	override fun nextBits(bitCount: Int): Int {
		return takeLowestBits(getRandom().nextInt(), bitCount)
	}

	override fun nextInt(): Int {
		return getRandom().nextInt()
	}

	override fun nextInt(until: Int): Int {
		return getRandom().nextInt(until)
	}

	override fun nextDouble(): Double {
		return getRandom().nextDouble()
	}
}
