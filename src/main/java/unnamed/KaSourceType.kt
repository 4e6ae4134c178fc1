package unnamed

/**
 * The kind of component a keep-alive start came through.
 */
typealias KaSourceType = ComponentType
