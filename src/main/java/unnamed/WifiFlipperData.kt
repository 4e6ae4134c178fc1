package unnamed

/**
 * The Wi-Fi counts the home flipper chooses its text from: all nearby networks, and four kinds of
 * them (A to D).
 */
class WifiFlipperData(
    private val total: Int,
    private val countA: Int,
    private val countB: Int,
    private val countC: Int,
    private val countD: Int,
) {
    fun total(): Int = total

    fun countA(): Int = countA

    fun countB(): Int = countB

    fun countC(): Int = countC

    fun countD(): Int = countD

    override fun toString(): String = "WifiFlipperData(total=$total, a=$countA, b=$countB, c=$countC, d=$countD)"
}
