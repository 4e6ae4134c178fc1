package unnamed

/**
 * The id of the component a keep-alive start sends the daily event to: the daily report service.
 */
object KeepAliveTarget {
    fun key(): SubManagerId = ReportService.ID
}
