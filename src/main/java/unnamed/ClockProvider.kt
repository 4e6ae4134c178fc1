package unnamed

object ClockProvider {
    /** Wall clock time in milliseconds. */
    fun now(): Long = System.currentTimeMillis()
}
