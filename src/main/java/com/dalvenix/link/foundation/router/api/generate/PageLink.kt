/*
 * Holds page keys for routing and the Serializable parameter holders that go with those pages.
 * Each PAGE_ID carries the string key for one page, and each Param class holds the fields passed
 * to that page. The fields are marked @Keep so code shrinking keeps them under their written
 * names.
 */
package com.dalvenix.link.foundation.router.api.generate

import androidx.annotation.Keep
import com.dalvenix.link.foundation.kernel.IValue
import java.io.Serializable

class PageLink {
    /**
     * toValue returns the stored string, so WEB_PAGE and WIFI_WEB_PAGE differ only by their keys
     * "web_page" and "web_page_wifi".
     */
    enum class PAGE_ID(val value: String) : IValue<String> {
        OPEN_APP("open_app"), TIPS("tips"), WIFI_CONNECT_ZXING("wifi_connect_zxing"), 
        WEB_PAGE("web_page"), WIFI_WEB_PAGE("web_page_wifi");

        override fun toValue(): String = value
    }

    /**
     * goto is the only nullable field among these parameter classes, and it starts as null. All
     * the other fields start as an empty string.
     */
    open class OpenAPPParam : Serializable {
        /**
         * app跳转地址
         */
        @Keep
        var goto: String? = null
    }

    open class WifiConnectZxingParam : Serializable {
        /**
         * 热点名
         */
        @Keep
        var ssid: String = ""

        /**
         * 密码
         */
        @Keep
        var passwd: String = ""

        /**
         * 密钥类型
         */
        @Keep
        var keyMode: String = ""
    }

    open class WifiWebPageParam : Serializable {
        /**
         * web页面地址
         */
        @Keep
        var url: String = ""
    }

    open class WebPageParam : Serializable {
        /**
         * web页面地址
         */
        @Keep
        var url: String = ""
    }

    open class TipsParam : Serializable {
        /**
         * 显示文字
         */
        @Keep
        var message: String = ""
    }
}
