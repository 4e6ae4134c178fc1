package unnamed

import com.dalvenix.link.feature.wifi.WifiStrengthReceiver

/**
 * Signal test of the current Wi-Fi: RSSI broadcasts plus a one-second reading, published on one
 * flow until stop().
 */
class SignalMonitor {
    private val receiver = WifiStrengthReceiver()

    fun strengthFlow(): ConnectStateFlow<NetworkTag> = receiver.getStrengthFlow()

    fun start() {
        receiver.start()
    }

    fun stop() {
        receiver.stop()
    }
}
