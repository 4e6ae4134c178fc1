package unnamed

/**
 * The connected-Wi-Fi line of the home flipper (layout_flipper_connect).
 */
typealias FlipperConnectBinding = StatsItemBinding
