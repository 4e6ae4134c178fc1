package unnamed

/*
 * Services the app module registers in the kernel registry (see BigDataLaunchTracker) and module
 * lookups registered in env.router (see registerServices). Nothing in the code says what they do,
 * so they are of no type that a reader asks the registry for, and no reader gets them.
 */

/**
 * Page for a Wi-Fi password shown as a QR code.
 */
class WifiQrPasswordPage : KernelService

/**
 * Sharing.
 */
class ShareService : KernelService

/**
 * App update.
 */
class UpdateService : KernelService

/**
 * Routes to a tab of the main screen.
 */
class MainTabRouteHandler : KernelService

/**
 * Routes links.
 */
class LinkRouteHandler : KernelService

/**
 * Network state.
 */
class NetworkService : KernelService

/**
 * Wi-Fi scanning.
 */
class WifiScanner : KernelService

/**
 * Statistics.
 */
class StatsComponent : KernelService

/**
 * Configuration.
 */
class ConfigComponent : KernelService

/**
 * Extensions.
 */
class DefaultExtensionService : KernelService

/**
 * Features.
 */
class DefaultFeatureService : KernelService

/**
 * Initialisation of the reporting back ends.
 */
class AppInitializer : ReportingService

/**
 * Ping probing.
 */
class PingProber : WifiScanCallbacks

/**
 * Profile data.
 */
class ProfileRepository : TacticsRouter

/**
 * Records.
 */
class RecordStore : P2PCapable
