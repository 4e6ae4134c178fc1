package unnamed

/** Signal strength of a Wi-Fi. */
typealias WifiSignal = NetworkTag
