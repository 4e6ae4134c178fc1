package unnamed

/** The app's Wi-Fi connector module. */
typealias WifiConnector = WifiConnector2
