package unnamed

/** The local store of scanned Wi-Fi records. */
typealias ScanRecordStore = ScanCache
