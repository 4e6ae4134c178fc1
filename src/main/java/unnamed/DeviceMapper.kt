package unnamed

/**
 * Turns a discovered neighbour into the row shown in the device list; the maker's name is the
 * brand, so an unknown maker shows the placeholder name.
 */
object DeviceMapper {
    @JvmStatic
    fun map(device: NeighbourDevice): DeviceInfo = DeviceInfo(device.name, device.ip, device.factory.name)
}
