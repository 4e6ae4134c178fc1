/*
 * Wires the kernel's providers into env.router, each under an interface class, then publishes this
 * module's version and build time in env.params. Most providers are lookup objects that call
 * instantiate and log on failure. Several providers share one key class: four under SubManager,
 * four under ReportingService, ten under WifiScanCallbacks, two under TacticsRouter and three
 * under P2PCapable.
 */
package unnamed

/**
 * Reads env at call time, so env and its router must already exist before this runs. The calls
 * register in the order written.
 */
fun registerServices(){
    val router = env.router
    router.register(SubManager::class.java, ProfileViewModelLookup)
    router.register(SubManager::class.java, ConfigStoreLookup)
    router.register(SubManager::class.java, SignalMonitorLookup)
    // Unlike the others, this provider is a lambda that constructs UserManagerImpl directly, so a
    // failure here gets no kernel log entry from a lookup wrapper.
    router.register(SubManager::class.java) { UserManagerImpl() }
    router.register(ConfigSynchronizer::class.java, EventBusLookup)
    router.register(ReportingService::class.java, SentryLoggerLookup)
    router.register(ReportingService::class.java, TalkingDataTrackerLookup)
    router.register(ReportingService::class.java, ZMDataReporterLookup)
    router.register(ReportingService::class.java, AppInitializerLookup)
    router.register(WifiScanCallbacks::class.java, WifiConnectorLookup)
    router.register(WifiScanCallbacks::class.java, WifiScanSourceLookup)
    router.register(WifiScanCallbacks::class.java, WifiProbeLookup)
    router.register(WifiScanCallbacks::class.java, SnifferCardLookup)
    router.register(WifiScanCallbacks::class.java, WifiConnectionManagerLookup)
    router.register(WifiScanCallbacks::class.java, ScanSourceLookup)
    router.register(WifiScanCallbacks::class.java, PingProberLookup)
    router.register(WifiScanCallbacks::class.java, WifiScannerLookup)
    router.register(WifiScanCallbacks::class.java, TrafficStatsProviderLookup)
    router.register(WifiScanCallbacks::class.java, PermissionCheckerLookup)
    router.register(TacticsRouter::class.java, WifiConnectQrRouterLookup)
    router.register(TacticsRouter::class.java, ProfileRepositoryLookup)
    router.register(WifiDeviceTagger::class.java, WifiInfoCacheLookup)
    router.register(P2PCapable::class.java, RecordStoreLookup)
    router.register(P2PCapable::class.java, ScanRecordStoreLookup)
    router.register(P2PCapable::class.java, WifiRecordStoreLookup)
    // Publishes this module's version and build stamp under the "wifi" key of env.params.
    env.params.put("wifi", mapOf("version" to "0.0.5.7", "buildtime" to Timestamps.stamp(1687788545169L)))
}
