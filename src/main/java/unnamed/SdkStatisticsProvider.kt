package unnamed

/**
 * The SDK facts that go with crash reports outside PRD.
 */
object SdkStatisticsProvider {
    fun current(): SdkInfo = SdkFactory.create()
}
