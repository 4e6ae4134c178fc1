package unnamed

/** Where scanned routers are completed with local and server data: the Wi-Fi module. */
typealias ScanResultStore = PrioritizedModule
