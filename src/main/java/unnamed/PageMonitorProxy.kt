package unnamed

import com.dalvenix.tutu_monitor.api.generate.bd.BdActivityStartEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdActivityStopEvent

/**
 * Reports a page's "start" and "stop" events. The page is named by its simple class name, with
 * the sub type after a colon when one is given; stop carries the time of the last start.
 */
class PageMonitorProxy(page: Any, subType: String? = null) {
    private val name: String =
        page.javaClass.simpleName + (if (subType.isNullOrEmpty()) "" else ":$subType")
    private var startTime = 0L

    fun start() {
        startTime = System.currentTimeMillis()
        val event = BdActivityStartEvent()
        event.setName(name)
        event.setStartTime(startTime)
        EventReporter.report(event)
    }

    fun stop() {
        val event = BdActivityStopEvent()
        event.setName(name)
        event.setStartTime(startTime)
        event.setStopTime(System.currentTimeMillis())
        EventReporter.report(event)
    }
}
