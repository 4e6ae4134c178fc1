package unnamed

/**
 * What a keep-alive start finds under KeepAliveTarget.key(); onDailyEvent() hands it the daily event.
 */
interface KeepAliveComponent {
    fun onDailyEvent()
}
