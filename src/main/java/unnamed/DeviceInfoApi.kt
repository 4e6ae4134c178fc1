package unnamed

/**
 * The device's identifiers and build properties, as DeviceInfoProvider keeps them.
 */
interface DeviceInfoApi {
    val androidId: String?
    val brand: String
    val model: String
    val manufacturer: String
    val product: String
    val board: String
    val host: String
    val user: String
    val designDevice: String
    val designId: String
    val tags: String
    val type: String
    val hardware: String
    val fingerprint: String
    var localId: String

    /** The id an anonymous user is known by: the app's local device id. */
    val anonymousId: String
        get() = localId

    fun buildDeviceInfo(): DeviceBuildInfo

    /** The same snapshot as buildDeviceInfo. */
    fun info(): DeviceBuildInfo = buildDeviceInfo()

    fun getMacAddress(): String?

    fun getDeviceId(): DeviceIdInfo

    fun getOAID(): String?

    fun getSerialNo(): String?
}
