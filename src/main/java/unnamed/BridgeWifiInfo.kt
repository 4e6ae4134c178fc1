/*
 * Holds one WifiKey, serialized under the JSON field key "1".
 */
package unnamed

internal data class BridgeWifiInfo(
    @JsonField("1")
    val wifiId: WifiKey
)
