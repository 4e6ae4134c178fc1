/*
 * Reports keep-alive activity as big-data log entries. reportSource classifies a wake-up source
 * and counts it, and reportOpenAppEvent builds a timestamped open-app event from the chosen type
 * and sub-type. postBigData wraps any payload in a BIGDATA LogEntry and posts it on the
 * application's event channel.
 */
package unnamed

import com.dalvenix.katool.monitor.api.generate.ka.BdKeepAliveOpenAppEvent

// 保活触发上报

/**
 * 每日启动时，保活触发
 */
fun reportDailyEvent() {
    // If the lookup yields null, nothing is reported. A non-null result of another type makes the
    // cast throw.
    Logger.log("kaproc", "on daily event by ka")
    (ModuleResults.unwrap(ModuleLocator.of(TaskManager.getApplication()).find(KeepAliveTarget.key())) as KeepAliveComponent?)?.onDailyEvent()
}

/**
 * 保活成功开启app
 */
fun reportOpenAppEvent(type: KaOpenType, subType: KaOpenSubType) {
    val event = BdKeepAliveOpenAppEvent().also {
        it.setOpenType(type.code())
        it.setOpenSubType(subType.code())
        // The open time is taken when the event is built, in epoch milliseconds.
        it.setOpenTime(System.currentTimeMillis())
    }
    postBigData(event)
}

fun reportSource(source: String?, sourceType: KaSourceType, isExtra: Boolean = false) {
    Logger.log("kaproc", "KA_SOURCE:${source}, type:${sourceType}, byalarm:${isExtra}")

    if (source.isNullOrEmpty()) {
        return
    }
    // Null or empty sources returned above and never advance the counter. The count is read before
    // the increment, so a sequence of exactly 1 gives D2A and every other value gives A2A.
    val sequence = KeepAliveCounter.count;
    // 保活生效次数累加
    KeepAliveCounter.count = KeepAliveCounter.count + 1
    val subType = if (sequence == 1) KaOpenSubType.D2A else KaOpenSubType.A2A
    val type = when (source) {
        "dprocess" -> KaOpenType.TYPE_DP
        "dprocess2" -> KaOpenType.TYPE_DP2
        "dprocess3" -> KaOpenType.TYPE_DP3
        else -> when {
            // The alarm test runs before the job test, so a source matching both becomes
            // TYPE_ALARM; a source matching neither becomes UNKNOWN.
            StringSplitter.contains(source, "alarm") -> KaOpenType.TYPE_ALARM
            StringSplitter.contains(source, "job") -> KaOpenType.TYPE_JOB
            else -> KaOpenType.UNKNOWN
        }
    }
    Logger.log("kaproc", "reportKaEvent：" + type + ", " + subType);
    reportOpenAppEvent(type, subType)
}

fun postEvent(entry: LogEntry) {
    eventChannel(TaskManager.getApplication()).post { entry }
}

fun wrapBigDataEvent(p: Any?): LogEntry {
    return LogEntry(LogCategory.BIGDATA.code(), p)
}

fun postBigData(featureOrEvent: Any?) {
    postEvent(wrapBigDataEvent(featureOrEvent))
}
