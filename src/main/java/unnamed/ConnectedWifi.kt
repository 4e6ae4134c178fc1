package unnamed

/** The Wi-Fi connection the device is on. */
typealias ConnectedWifi = CoroutineScopes.CurrentWifi
