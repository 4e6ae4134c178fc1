package unnamed

/**
 * The location provider the telemetry code reads the last measurement from.
 */
typealias LocationHolder = LocationProvider
