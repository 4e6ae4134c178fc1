package unnamed

/*
 * Keys that module lookups are registered under in env.router.
 */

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
