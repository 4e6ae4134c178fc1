package unnamed

/** The Wi-Fi connectivity probes (captive-portal check addresses). */
typealias WifiProbe = ConnectivityProbes
