package unnamed

/** A change of the scanned Wi-Fi list. */
typealias ScanEvent = ScanUpdate
