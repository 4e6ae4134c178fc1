package unnamed

/**
 * A service the app module registers in the kernel registry: anything a registry can hold.
 */
typealias KernelService = ServiceDescriptor

/**
 * Registry key of the app's Wi-Fi feature services.
 */
interface FeatureService

/**
 * Registry key of the app's page and route services.
 */
interface PageRouteHandler

/**
 * Registry key of the app's components (ads, scanning, statistics, config).
 */
interface ComponentService

/**
 * Registry key of the app's extensions.
 */
interface ExtensionService
