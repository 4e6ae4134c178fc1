package unnamed

import android.graphics.Point
import com.dalvenix.tutu_monitor.api.generate.bd.BdConnectedMobileInfo
import com.dalvenix.tutu_monitor.api.generate.bd.BdConnectedWifiInfo
import com.dalvenix.tutu_monitor.api.generate.common.BdDeviceInfo
import com.dalvenix.tutu_monitor.api.generate.common.BdGeoLocationInfo
import com.dalvenix.tutu_monitor.api.generate.common.BdPoint
import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId

/**
 * 创建连接网络信息。
 */
fun NetworkProfile.toConnectedMobile(): BdConnectedMobileInfo =
    BdConnectedMobileInfo().also {
        it.operatorId = name
        // Both types are sent as their numeric type codes.
        it.commType = commType.type
        it.profile = profileType.type
    }

/**
 * 创建连接WiFi信息。
 */
fun WifiConnection.toConnectedWifi(): BdConnectedWifiInfo =
    BdConnectedWifiInfo().also {
        it.wifiId = wifiKey.toWifiId()
    }

/**
 * Only the fields below are mapped; fingerprint is not carried over.
 */
fun DeviceBuildInfo.toDeviceInfo(): BdDeviceInfo = BdDeviceInfo().also {
    it.manufacturer = manufacturer
    it.model = model
    it.brand = brand
    it.screenSize = screenSize.toBdPoint()
    it.deviceId = deviceId
    it.androidId = androidId
    it.osVerCode = osVerCode
    it.osVerName = osVerName
}

/**
 * 创建地理位置信息。
 */
fun Measurement.toGeoLocation(): BdGeoLocationInfo = BdGeoLocationInfo().also {
    // A missing location maps to 0.0, 0.0, which cannot be told apart from a real point at that
    // coordinate.
    it.longitude = location?.point?.lon ?: .0
    it.latitude = location?.point?.lat ?: .0
    // scale is passed through unchanged as the elevation.
    it.elevation = scale
}

fun Point.toBdPoint(): BdPoint = BdPoint().also {
    it.x = x
    it.y = y
}

fun WifiKey.toWifiId(): BdWifiId = BdWifiId().also {
    it.ssid = ssid
    it.bssid = bssid
}
