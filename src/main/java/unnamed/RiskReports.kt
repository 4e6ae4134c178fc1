package unnamed

/**
 * The report given after the Wi-Fi configs were cleared.
 */
object RiskReports {
    fun current(): ReportInfo = ReportInfo()
}
