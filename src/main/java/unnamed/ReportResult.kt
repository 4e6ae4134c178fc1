package unnamed

/**
 * Reply of the tip-off (report) API; it carries no data.
 */
class ReportResult {
    override fun toString(): String = "ReportResult"
}
