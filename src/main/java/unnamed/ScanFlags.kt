package unnamed

/**
 * A scanned router's flags as the Wi-Fi scanner reads and sets them: connected, router and locked,
 * besides visible and enabled, and what the app knows of the network (a saved password, a system
 * config, trust...). The first commit's FlagState.kt names its members only in the compiled form's
 * short names and stays out of the build; this is the class the scanner uses. Like that one, it
 * compares by value, so the scanner sees which flags a refresh changed.
 */
data class FlagState(
    var isVisible: Boolean = false,
    var isEnabled: Boolean = false,
    var isConnected: Boolean = false,
    var isRouter: Boolean = false,
    var isLocked: Boolean = false,
    var savedFlag: Boolean = false,
    var isFavorite: Boolean = false,
    var capabilityFlag: Boolean = false,
    var trustedFlag: Boolean = false,
    var encryptionType: Boolean? = null,
    var priorityLevel: Boolean? = null,
    var meteredFlag: Boolean? = null,
    var hiddenFlag: Boolean? = null,
    var connectTime: TimeStamp? = null,
    var gatewayIp: TimeStamp? = null,
    var pinnedFlag: Boolean = false,
) {
    /** Copies every flag of other. */
    fun copyFrom(other: FlagState) {
        isVisible = other.isVisible
        isEnabled = other.isEnabled
        isConnected = other.isConnected
        isRouter = other.isRouter
        isLocked = other.isLocked
        savedFlag = other.savedFlag
        isFavorite = other.isFavorite
        capabilityFlag = other.capabilityFlag
        trustedFlag = other.trustedFlag
        encryptionType = other.encryptionType
        priorityLevel = other.priorityLevel
        meteredFlag = other.meteredFlag
        hiddenFlag = other.hiddenFlag
        connectTime = other.connectTime
        gatewayIp = other.gatewayIp
        pinnedFlag = other.pinnedFlag
    }
}
