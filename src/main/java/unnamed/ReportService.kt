package unnamed

import java.util.UUID

/**
 * The daily active-user report as a sub-manager: the "p" scene once the app has started, and the
 * "m" scene when a keep-alive start asks for the daily event (as the app's own KaService does).
 */
class ReportService : PushBase(), KeepAliveComponent {
    override val id: SubManagerId = ID

    /** The report reads the device ids, which DeviceInfoProvider sets when it starts. */
    override val dependencies: Set<SubManagerId> = setOf(ModuleIdFactory.getModuleId())

    override fun onStart() {
        super.onStart()
        DailyReportManager.reportByNetwork("p")
    }

    override fun onDailyEvent() {
        DailyReportManager.reportByNetwork("m")
    }

    companion object {
        val ID: SubManagerId = SubManagerId(UUID.nameUUIDFromBytes("daily-report".toByteArray()).toString())
    }
}
