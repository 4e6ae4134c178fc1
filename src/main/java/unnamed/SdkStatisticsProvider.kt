package unnamed

/**
 * The SDK facts that go with crash reports outside PRD: the version and build time each SDK
 * module published in the global params, by module name.
 */
object SdkStatisticsProvider {
    fun current(): SdkStatisticsProvider = this

    fun properties(): Map<String, Any?> = FoundationHolder.get().params
}
