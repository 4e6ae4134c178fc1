package unnamed

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import com.dalvenix.link.foundation.core.NETWORK_CONNECT_TYPE

/**
 * Takes the type and connection state from Android's NetworkInfo. Cellular networks of 2G class
 * count as low profile, others as high profile.
 */
@Suppress("DEPRECATION")
fun WifiConnectionInfo.applyNetworkInfo(info: NetworkInfo) {
    setConnectType(
        when (info.type) {
            ConnectivityManager.TYPE_WIFI -> NETWORK_CONNECT_TYPE.WIFI
            ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
                TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
                TelephonyManager.NETWORK_TYPE_IDEN -> NETWORK_CONNECT_TYPE.MOBILE_LOW_PROFILE
                else -> NETWORK_CONNECT_TYPE.MOBILE_HIGH_PROFILE
            }
            else -> NETWORK_CONNECT_TYPE.NONE
        }
    )
    setConnected(info.isConnected)
}
