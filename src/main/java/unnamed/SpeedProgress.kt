/*
 * Holds a single speed value; toString labels it TestSpeedProgress.
 */
package unnamed

data class SpeedProgress(val speed:Long) {
    override fun toString(): String = "TestSpeedProgress(speed=$speed)"
}
