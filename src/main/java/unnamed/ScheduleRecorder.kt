package unnamed

import com.dalvenix.katool.monitor.api.generate.ka.BdKeepAliveOpenAppEvent

/**
 * Records an app start made by keep-alive as a big-data event.
 */
object ScheduleRecorder {
    fun record(type: ScheduleType, source: WakeSource) {
        Logger.log("kaproc", "reportKaEvent：$type, $source")
        val event = BdKeepAliveOpenAppEvent().also {
            it.setOpenType(type.value)
            it.setOpenSubType(source.value)
            it.setOpenTime(System.currentTimeMillis())
        }
        TaskRunner.submit(TaskRunner.create(currentApp())) { LogEntry(EventType.BIGDATA.eventId, event) }
    }
}
