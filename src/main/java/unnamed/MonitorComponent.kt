package unnamed

/**
 * A view that reports its own clicks and exposures.
 */
interface MonitorComponent {
    fun trackClick()

    fun trackVisibility(visible: Boolean)
}
