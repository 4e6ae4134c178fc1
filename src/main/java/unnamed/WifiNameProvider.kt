/*
 * Supplies an observable name for a connected Wi-Fi network.
 */
package unnamed

interface WifiNameProvider : StableIdentifiable {
  fun getWifiName(wifi: ConnectedWifi): ConnectStateFlow<String?>
}
