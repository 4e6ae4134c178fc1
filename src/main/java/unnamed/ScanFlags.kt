package unnamed

/**
 * A scanned router's flags as the Wi-Fi scanner reads and sets them: connected, router and locked,
 * besides visible and enabled. The first commit's FlagState.kt names its members only in the
 * compiled form's short names and stays out of the build; this is the class the scanner uses.
 */
class FlagState {
    var isVisible: Boolean = false
    var isEnabled: Boolean = false
    var isConnected: Boolean = false
    var isRouter: Boolean = false
    var isLocked: Boolean = false

    /** Copies every flag of other. */
    fun copyFrom(other: FlagState) {
        isVisible = other.isVisible
        isEnabled = other.isEnabled
        isConnected = other.isConnected
        isRouter = other.isRouter
        isLocked = other.isLocked
    }
}
