package unnamed

/**
 * A record handed to a reporter is a log entry.
 */
typealias ReportRecord = LogEntry
