package unnamed

/** What a scan reports: the Wi-Fi list changes. */
typealias ScanOutcome = ScanUpdate
