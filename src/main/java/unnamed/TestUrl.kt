package unnamed

/**
 * The probe address of a connectivity test.
 */
typealias TestUrl = UrlTarget
