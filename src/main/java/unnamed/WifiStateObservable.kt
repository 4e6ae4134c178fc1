/*
 * A SubManager that also exposes a boolean state as a ConnectStateFlow.
 */
package unnamed

interface WifiStateObservable:SubManager {
    fun observeState(): ConnectStateFlow<Boolean>
}
