package unnamed

/**
 * The saved configuration of a scanned network.
 */
typealias Config = SavedWifiConfig
