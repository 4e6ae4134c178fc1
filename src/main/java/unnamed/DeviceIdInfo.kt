package unnamed

/**
 * The identifiers of this device: the app's own local id, the Android ID ("" when the system has
 * none), the OAID and the serial number (both null when not known).
 */
class DeviceIdInfo {
    var local: String = ""
    var aid: String = ""
    var oaid: String? = null
    var serial: String? = null

    override fun toString(): String = "DeviceIdInfo(local=$local, aid=$aid, oaid=$oaid, serial=$serial)"
}
