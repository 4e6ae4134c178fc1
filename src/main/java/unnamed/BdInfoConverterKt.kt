package unnamed

import com.dalvenix.tutu_monitor.api.generate.bd.BdConnectedMobileInfo
import com.dalvenix.tutu_monitor.api.generate.bd.BdConnectedWifiInfo
import com.dalvenix.tutu_monitor.api.generate.common.BdDeviceInfo
import com.dalvenix.tutu_monitor.api.generate.common.BdGeoLocationInfo

/**
 * Converts kernel records into big-data event parts.
 */
object BdInfoConverter {
    fun toGeoLocation(location: Measurement): BdGeoLocationInfo = location.toGeoLocation()

    fun toDeviceInfo(info: DeviceBuildInfo): BdDeviceInfo = info.toDeviceInfo()

    fun toConnectedMobile(profile: NetworkProfile): BdConnectedMobileInfo = profile.toConnectedMobile()

    fun toConnectedWifi(wifi: WifiConnection): BdConnectedWifiInfo = wifi.toConnectedWifi()
}
