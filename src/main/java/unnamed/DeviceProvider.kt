package unnamed

typealias DeviceProvider = DeviceInfoHolder
