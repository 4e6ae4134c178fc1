package unnamed

/**
 * Big-data event reporting. Each event object (Bd*Event) is wrapped as a BIGDATA log entry and
 * posted to the event channel, which hands it to the registered reporters.
 */
open class Analytics {

    open fun report(event: Any?) {
        postBigData(event)
    }

    companion object {
        @JvmStatic
        val instance: Analytics by lazy { Analytics() }

        @JvmStatic
        fun track(event: Any?) {
            instance.report(event)
        }

        fun report(event: Any?) {
            instance.report(event)
        }
    }
}
