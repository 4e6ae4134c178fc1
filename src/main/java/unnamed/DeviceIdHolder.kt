package unnamed

typealias DeviceIdHolder = DeviceInfoHolder
