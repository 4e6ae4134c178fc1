package unnamed

import java.util.UUID

/**
 * Sends the daily active-user report ("p" scene) once the app has started.
 */
class ReportService : PushBase() {
    override val id: SubManagerId = SubManagerId(UUID.nameUUIDFromBytes("daily-report".toByteArray()).toString())

    override fun onStart() {
        super.onStart()
        DailyReportManager.reportByNetwork("p")
    }
}
