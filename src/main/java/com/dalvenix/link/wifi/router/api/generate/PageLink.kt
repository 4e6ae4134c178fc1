/*
 * Page keys and Serializable parameter holders for two more pages. Each PAGE_ID's toValue gives
 * its string key, and the @Keep fields start out empty or false.
 */
package com.dalvenix.link.wifi.router.api.generate

import androidx.annotation.Keep
import com.dalvenix.link.foundation.kernel.IValue
import java.io.Serializable

class PageLink {
    enum class PAGE_ID(val value: String) : IValue<String> {
        WIFI_CONNECT_QR("wifi_connect_qr"), WIFI_QR_REQUEST_PASSWD("wifi_qr_request_passwd");

        override fun toValue(): String = value
    }

    open class WifiConnectQRParam : Serializable {
        @Keep
        var data: String = ""
    }

    /**
     * share starts as false and ssid as an empty string.
     */
    open class WifiQrRequestPasswdParam : Serializable {
        @Keep
        var share: Boolean = false

        @Keep
        var ssid: String = ""
    }
}
