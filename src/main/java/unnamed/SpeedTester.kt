package unnamed

/**
 * A download speed test: start() begins it, stop() ends it, progress() publishes the samples and
 * completes when the test ends.
 */
interface SpeedTester {
    fun progress(): ConnectStateFlow<SpeedProgress>

    fun start()

    fun stop()
}
