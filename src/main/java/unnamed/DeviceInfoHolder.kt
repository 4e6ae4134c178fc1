package unnamed

/**
 * The running DeviceInfoProvider, whatever handle the caller holds. Throws IllegalStateException
 * before the provider has been created.
 */
object DeviceInfoHolder {
    fun of(handle: Any?): DeviceInfoApi =
        DeviceInfoProvider.current ?: throw IllegalStateException("DeviceInfoProvider is not created yet")

    fun get(handle: Any?): DeviceInfoApi = of(handle)
}
