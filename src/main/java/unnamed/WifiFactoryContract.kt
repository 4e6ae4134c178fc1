package unnamed

/**
 * Registry key of the Wi-Fi component factory.
 */
interface WifiFactoryContract : ServiceDescriptor
