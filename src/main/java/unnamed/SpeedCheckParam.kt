package unnamed

/**
 * The speed-test page takes no parameters.
 */
typealias SpeedCheckParam = BaseSerializable
