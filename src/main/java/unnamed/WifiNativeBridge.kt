package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.link.foundation.native_.C739adca3f5599ae68b11e336f6a8f9ff
import com.dalvenix.link.foundation.native_.CodePayload

/**
 * The Wi-Fi password service, answered by the app's native library: password queries, saving
 * and sharing passwords, and reports. All arguments are JSON texts.
 */
class WifiNativeBridge {
    private val native by lazy { C739adca3f5599ae68b11e336f6a8f9ff() }

    /** Passwords the server knows for a Wi-Fi: a JSON pair of two arrays. */
    fun queryPasswords(wifiId: String, device: String, environment: String): CodePayload<String> =
        native.F2812dd6a0229e76554602354bcca0f5b(wifiId, device, environment)

    fun reportWifi(wifiId: String, device: String, downloadUrl: String, csInfo: String): Boolean =
        native.F813280439c38c744555e2747f1a040bb(wifiId, device, downloadUrl, csInfo)

    fun uploadPassword(session: String, device: String, environment: String, password: String, sameAsLast: Boolean): Boolean =
        native.F8249c6d20c598c0e1a8dc4d5af72f29a(session, device, environment, password, sameAsLast)

    fun savePassword(session: String, first: String, second: String, keyMode: WIFI_KEY_MODE, online: Boolean) {
        native.F09eb1b265724a1b1f1a754222635f0e5(session, first, second, keyMode != WIFI_KEY_MODE.NONE, online)
    }
}
