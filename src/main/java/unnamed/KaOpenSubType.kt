package unnamed

/**
 * D2A: the first keep-alive open; A2A: a later one (the kernel's WakeSource). code() is sent as
 * openSubType.
 */
typealias KaOpenSubType = WakeSource

fun WakeSource.code(): Int = value
