package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.link.foundation.router.api.generate.PageLink

/**
 * Handles WIFI_CONNECT_ZXING jumps, made from scanned Wi-Fi QR codes: the app's Wi-Fi connector
 * joins the network with the code's password and key type.
 */
open class DeviceRegistry : IntentPageHandler<PageLink.PAGE_ID, PageLink.WifiConnectZxingParam>(
    PageLink.PAGE_ID.WIFI_CONNECT_ZXING,
    PageLink.WifiConnectZxingParam::class
) {
    override fun handle(intent: IntentData, model: PageLink.WifiConnectZxingParam?) {
        if (model == null || model.ssid.isEmpty()) {
            Logger.error("router", "wifi_connect_zxing without ssid")
            return
        }
        val connector = FeatureRegistry.of(getApplication()).get(ModuleType.APP.uuid) as WifiConnector3?
        if (connector == null) {
            Logger.error("router", "no wifi connector")
            return
        }
        connector.connectWithKey(WifiKey(model.ssid), model.passwd, WIFI_KEY_MODE.fromCapabilities(model.keyMode))
    }
}
