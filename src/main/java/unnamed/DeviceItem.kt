package unnamed

/**
 * A device a device source publishes: one found on the local network.
 */
typealias DeviceItem = NeighbourDevice
