package unnamed

/**
 * Combines [Toggle] and [HostContract].
 */
interface PagerHost : Toggle, HostContract {
    val isVisible: Boolean
}
