package unnamed

/**
 * Keep-alive reports of the katool service.
 */
object KeepAliveReporter {
    private var starts = 0

    fun reportDailyEvent() {
        unnamed.reportDailyEvent()
    }

    /**
     * A null or empty source is only logged. The first counted start of the process is D2A, later
     * ones A2A; exact source names win over "alarm", and "alarm" over "job".
     */
    fun reportSource(source: String?, type: ComponentType, byAlarm: Boolean) {
        Logger.log("kaproc", "KA_SOURCE:$source, type:$type, byalarm:$byAlarm")
        if (source.isNullOrEmpty()) {
            return
        }
        val sequence = synchronized(this) { ++starts }
        val subType = if (sequence == 1) WakeSource.D2A else WakeSource.A2A
        val scheduleType = when (source) {
            "dprocess" -> ScheduleType.TYPE_DP
            "dprocess2" -> ScheduleType.TYPE_DP2
            "dprocess3" -> ScheduleType.TYPE_DP3
            else -> when {
                source.contains("alarm") -> ScheduleType.TYPE_ALARM
                source.contains("job") -> ScheduleType.TYPE_JOB
                else -> ScheduleType.UNKNOWN
            }
        }
        ScheduleRecorder.record(scheduleType, subType)
    }
}
