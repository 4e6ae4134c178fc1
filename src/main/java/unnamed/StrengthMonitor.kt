package unnamed

/**
 * Watches the signal strength of the connected Wi-Fi.
 */
interface StrengthMonitor {
    fun getStrengthFlow(): ConnectStateFlow<NetworkTag>

    fun start()

    fun stop()
}
