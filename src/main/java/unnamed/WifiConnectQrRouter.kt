/*
 * Handles the Wi-Fi connect QR page link: it decodes and decrypts the link data, reads it as UTF-8
 * text, parses it into WifiQrInfo and connects with its SSID and password. Connection goes through
 * the APP module's WifiConnector3 when one is registered, otherwise through the WIFI module's
 * feature. dispatchToFeature is open so subclasses can change how the parsed info is used.
 */
package unnamed

import com.dalvenix.link.wifi.router.api.generate.PageLink

open class WifiConnectQrRouter : IntentPageHandler<PageLink.PAGE_ID, PageLink.WifiConnectQRParam>(
    PageLink.PAGE_ID.WIFI_CONNECT_QR, PageLink.WifiConnectQRParam::class
) {
    private val priorityValue = Priority.LOW.value

    override fun handle(context: PageContext, param: PageLink.WifiConnectQRParam?) {
        // Throws IllegalArgumentException when the parameter or its data is missing, which the !!
        // on param below relies on.
        require(param?.data != null)

        // A null decryption result throws here.
        val data = ConfigHolder.get(application)
            .decrypt(TextCodec.decode(param!!.data))!!
            .toString(Charsets.UTF_8)

        dispatchToFeature(data.toFeature<WifiQrInfo>())
    }

    open fun dispatchToFeature(feature: WifiQrInfo) {
        val wifiConnector =
            FeatureRegistry.of(application).get(ModuleType.APP.uuid) as WifiConnector3?

        if (wifiConnector != null) {
            wifiConnector.connectWithKey(WifiKey(feature.ssid), feature.password, null)
        } else {
            (FeatureRegistry.of(application).get(ModuleType.WIFI.uuid)!! as IFeatureWifi).connectWithPassword(
                WifiKey(feature.ssid), feature.password, null
            )
        }
    }

    override val priority: Int get() = priorityValue
}
