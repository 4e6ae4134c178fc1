package unnamed

/*
 * Keys that module lookups are registered under in env.router, and the app module's keys (see
 * KernelService.kt). No reader asks for them: the registry sorts what is registered under them by
 * the type of each instance (see KernelRegistry).
 */

object LookupKeys {
    val groupKeys: Set<Class<*>> = setOf(
        ReportingService::class.java,
        ConfigSynchronizer::class.java,
        WifiScanCallbacks::class.java,
        TacticsRouter::class.java,
        WifiDeviceTagger::class.java,
        P2PCapable::class.java,
        FeatureService::class.java,
        PageRouteHandler::class.java,
        ComponentService::class.java,
        ExtensionService::class.java,
    )
}

/**
 * Reporting back ends.
 */
interface ReportingService

/**
 * Configuration synchronisation.
 */
interface ConfigSynchronizer

/**
 * Wi-Fi scanning and connection.
 */
interface WifiScanCallbacks

/**
 * Routing tactics for Wi-Fi pages.
 */
interface TacticsRouter

/**
 * Wi-Fi device tagging.
 */
interface WifiDeviceTagger

/**
 * Record stores.
 */
interface P2PCapable
