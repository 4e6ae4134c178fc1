/*
 * Extension functions copy domain objects into freshly built Bd* transfer objects through their
 * setters, with each call producing a new object. The device-info converter reuses the point and
 * Wi-Fi key converters below for its nested fields.
 */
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
        it.setOperatorId(name)
        it.setCommType(commType.type)
        it.setProfile(profileType.type)
    }

/**
 * 创建连接WiFi信息。
 */
fun WifiConnection.toConnectedWifi(): BdConnectedWifiInfo =
    BdConnectedWifiInfo().also {
        it.setWifiId(wifiKey.toWifiId())
    }

fun DeviceBuildInfo.toDeviceInfo(): BdDeviceInfo = BdDeviceInfo().also {
    it.setManufacturer(manufacturer)
    it.setModel(model)
    it.setBrand(brand)
    it.setScreenSize(screenSize.toBdPoint())
    it.setDeviceId(deviceId)
    it.setAndroidId(androidId)
    it.setOsVerCode(osVerCode)
    it.setOsVerName(osVerName)
}

/**
 * 创建地理位置信息。
 */
fun Measurement.toGeoLocation(): BdGeoLocationInfo = BdGeoLocationInfo().also {
    // A missing location or a missing point gives 0.0 for both coordinates, so these two fields
    // alone can't tell an absent fix from the point at 0,0.
    it.setLongitude(location?.point?.lon ?: .0)
    it.setLatitude(location?.point?.lat ?: .0)
    // Elevation is filled from the measurement's scale, not from the location.
    it.setElevation(scale)
}

fun Point.toBdPoint(): BdPoint = BdPoint().also {
    it.setX(x)
    it.setY(y)
}

fun WifiKey.toWifiId(): BdWifiId = BdWifiId().also {
    it.setSsid(ssid)
    it.setBssid(bssid)
}
