package unnamed

import com.dalvenix.link.feature.wifi.WifiStrengthReceiver
import kotlin.time.Duration.Companion.seconds

/**
 * Signal test of a Wi-Fi, published on one flow until stop(): of the current one (or when no ssid is
 * named), RSSI broadcasts plus a one-second reading; of another one, its level in the latest scan,
 * read once a second.
 */
class SignalMonitor(private val ssid: String? = null) {
    private val receiver = WifiStrengthReceiver()
    private val scanned = ConnectStateFlow<NetworkTag>()
    private var timer: Cancelable? = null
    private val client = CoroutineScopes.wifiClient(ApplicationHolder.applicationContext(ApplicationHolder.application))
    private val current = ssid == null || client.currentRouter()?.getSsid() == ssid

    fun strengthFlow(): ConnectStateFlow<NetworkTag> = if (current) receiver.getStrengthFlow() else scanned

    fun start() {
        if (current) receiver.start()
        else timer = scheduleOnMain(1.seconds) {
            client.routerStore().filter { it.ssid == ssid }.maxOfOrNull { it.level }?.let { scanned.emit(NetworkTag().apply { update(it) }) }
        }
    }

    fun stop() {
        if (current) receiver.stop()
        timer?.cancel()
        timer = null
        scanned.close()
    }
}
