package unnamed

/**
 * A connectivity probe target with its expected status and body.
 */
typealias UrlConnectTest = UrlForConntectTest
