/*
 * Answers network-state questions for the application by reading the connection list from
 * NetworkInfoProvider and the mobile-data switch from getNotificationManagerHolder. Each call
 * fetches the state again with nothing cached, so two calls in a row can give different answers.
 * getAdBannerErrorIcon does not touch the network and only picks a drawable at random.
 */
package unnamed

import com.dalvenix.R
import com.dalvenix.link.foundation.core.NETWORK_CONNECT_TYPE

object NetworkStateChecker {

/**
 * 获取移动数据开关状态
 */
fun isMobileOpen(): Boolean {
    val connectivityManager = getNotificationManagerHolder(getApplicationContext(getApplication()))
    val notificationEnabled = connectivityManager.isMobileDataEnabled()

    // The result is true if any WIFI entry exists in the list, connected or not, even when mobile
    // data is off.
    val activeProfile = NetworkInfoProvider.get(getApplication())
        .connections.find { it.connectType == NETWORK_CONNECT_TYPE.WIFI }

    LogHelper.instance.logDebug(null, "getMobileIsOpen: $activeProfile  $notificationEnabled")
    return activeProfile != null || notificationEnabled
}

/**
 * 判断WiFi是否可用
 */
fun isWifiAvailable(): Boolean {
    NetworkInfoProvider.get(getApplication()).connections.forEach {
        LogHelper.instance.logDebug(null, "getWifiAvailable: ${it.connectType} ${it.isAvailable()}  ${it.isConnected()}")
    }

    // Only the first WIFI entry that is connected counts; if there is none, the result is false.
    val wifiProfile = NetworkInfoProvider.get(getApplication())
        .connections.firstOrNull {
            it.isConnected() && it.connectType == NETWORK_CONNECT_TYPE.WIFI
        }

    return wifiProfile?.isAvailable() ?: false
}

/**
 * 判断WiFi是否已断开连接
 */
fun isWifiDisconnected(): Boolean {
    // With no WIFI entry at all the result is false, so a false result does not mean Wi-Fi is
    // connected.
    val activeProfile = NetworkInfoProvider.get(getApplication())
        .connections.firstOrNull {
            it.connectType == NETWORK_CONNECT_TYPE.WIFI
        } ?: return false

    return !activeProfile.isConnected()
}

/**
 * 获取随机广告横幅错误图标
 */
fun getAdBannerErrorIcon(): Int {
    val iconResources = intArrayOf(
        R.drawable.ad_banner_error1,
        R.drawable.ad_banner_error2,
        R.drawable.ad_banner_error3,
        R.drawable.ad_banner_error4,
        R.drawable.ad_banner_error5,
        R.drawable.ad_banner_error6
    )

    // 0-6之间取随机数
    val randomForError = randomSource.nextIntBound(7)

    // The draw covers 0..6: 0 gives the base icon, and n in 1..6 maps to iconResources[n - 1], so
    // 3 gives ad_banner_error3.
    return if (randomForError == 0) {
        R.drawable.ad_banner_error
    } else {
        iconResources[randomForError - 1]
    }
}

/**
 * 判断移动数据是否打开
 */
fun isMobileDataOn(): Boolean {
    // This reads the same switch as isMobileOpen but has no Wi-Fi fallback.
    val connectivityManager = getNotificationManagerHolder(getApplicationContext(getApplication()))
    return connectivityManager.isMobileDataEnabled()
}
}
