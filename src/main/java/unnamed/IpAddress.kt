package unnamed

/** An IPv4 and/or IPv6 address of a network. */
typealias IpAddress = IPAddress
