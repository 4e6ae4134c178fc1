package unnamed

/**
 * Sends the daily active-user report ("p" scene) once the app has started.
 */
class ReportService : PushBase() {
    private val uniqueId: SubManagerId = ModuleIdFactory.create()
    override val id: SubManagerId
        get() = uniqueId

    override fun onStart() {
        super.onStart()
        DailyReportManager.reportByNetwork("p")
    }
}
