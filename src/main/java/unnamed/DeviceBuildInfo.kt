package unnamed

import android.graphics.Point

/**
 * A snapshot of this device's build and screen, made by DeviceInfoApi.buildDeviceInfo.
 */
class DeviceBuildInfo {
    var manufacturer: String = ""
    var model: String = ""
    var brand: String = ""
    var screenSize: Point = Point()
    var deviceId: String = ""
    var androidId: String = ""
    var osVerCode: Int = 0
    var osVerName: String = ""
    var fingerprint: String = ""
}
