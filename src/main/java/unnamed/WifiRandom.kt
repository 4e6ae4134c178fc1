package unnamed

import kotlin.random.Random

/** Random numbers for picking placeholder art. */
class RandomIntSource {
    /** A number in 0 until [bound]. */
    fun nextIntBound(bound: Int): Int = Random.nextInt(bound)
}

val randomSource = RandomIntSource()
