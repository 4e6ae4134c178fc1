package unnamed

import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.link.foundation.kernel.WIFI_STANDARD

/**
 * A Wi-Fi router in the scan list: the scanned network ([provider]), its flags, what is known
 * about it locally and from the server ([status]), and what the user set ([isFavorite]).
 */
open class SessionEventHandlerImpl(private val state: WifiState) : SessionEventHandler {

    /**
     * What the app knows about a router beyond the scan: saved password, system config, history
     * and the server's record.
     */
    class Status {
        var hasPassword: Boolean = false
            private set
        var systemSaved: Boolean = false
            private set
        var updateTime: Any? = null
            private set
        var online: Boolean = false
            private set
        var fast: Boolean = false
            private set
        var stable: Boolean = false
            private set
        var verified: Boolean = false
            private set
        var lastGoodTime: Any? = null
            private set
        var serverScore: Any? = null
            private set
        var serverInfo: Any? = null
            private set

        fun setHasPassword(value: Boolean) { hasPassword = value }
        fun setSystemSaved(value: Boolean) { systemSaved = value }
        fun setUpdateTime(value: Any?) { updateTime = value }
        fun setOnline(value: Boolean) { online = value }
        fun setFast(value: Boolean) { fast = value }
        fun setStable(value: Boolean) { stable = value }
        fun setVerified(value: Boolean) { verified = value }
        fun setLastGoodTime(value: Any?) { lastGoodTime = value }
        fun setServerScore(value: Any?) { serverScore = value }
        fun setServerInfo(value: Any?) { serverInfo = value }
    }

    private val status = Status()

    val flags = FlagState()

    /** Flags the app keeps about the router (saved password, trusted, ...): the same flags. */
    val extra: FlagState
        get() = flags

    var isFavorite: Boolean by flags::isFavorite

    var ipAddress: String? = null

    var linkSpeed: Int? = null

    override val primary: CapabilityProvider
        get() = state

    /** The scanned network. */
    val provider: CapabilityProvider
        get() = state

    val scanResultInfo: ScanResultInfo
        get() = state

    override fun onStateEnter(provider: CapabilityProvider) {
        replaceWith(provider)
    }

    override fun onStateExit(provider: CapabilityProvider) {
        mergeWith(provider)
    }

    fun routerId(): WifiKey = state.key()

    fun wifiId(): WifiKey = state.key()

    val wifiIdentity: WifiKey
        get() = state.key()

    fun storageKey(): String = state.storageKey()

    fun status(): Status = status

    fun scanResult(): ScanResultInfo = state

    val capabilities: String?
        get() = state.getCapabilities()

    fun signal(): Int = state.signal()

    fun version(): Long = state.version()

    var rssi: Int
        get() = state.signal()
        set(value) {
            state.security().update(value)
        }

    var keyMode: WIFI_KEY_MODE
        get() = state.keyMode()
        set(value) {
            (state as? WifiConfig)?.setKeyMode(value)
        }

    var standard: WIFI_STANDARD
        get() = state.standard()
        set(value) {
            (state as? WifiConfig)?.setStandard(value)
        }

    var securityType: NetworkTag
        get() = state.security()
        set(value) {
            (state as? WifiConfig)?.setSecurityInfo(value)
        }

    /** Takes the values of a newer (or stronger) scan result. */
    fun replaceWith(info: ScanResultInfo) {
        (state as? WifiStateImpl)?.copyFrom(info)
    }

    /** Merges a result for the same network; the stronger signal stays the latest. */
    fun mergeWith(info: ScanResultInfo) {
        state.security().update(maxOf(state.signal(), info.signal()))
    }

    override fun toString(): String = "Router(${state.key()}, ${state.signal()} dBm)"
}

/** A router in the scan list. */
typealias ScanResultItem = SessionEventHandlerImpl

/** A router in the scan list. */
typealias WifiLink = SessionEventHandlerImpl

/** A scanned router. */
typealias IScanedWifiRouterInfo = SessionEventHandlerImpl

/** A scanned router whose values can be changed. */
typealias IMutableScanedWifiRouterInfo = SessionEventHandlerImpl

/** A router whose values can be changed. */
typealias MutableWifiRouter = SessionEventHandlerImpl

/** A router as recorded by the scanner. */
typealias RouterRecord = SessionEventHandlerImpl

/** A router as saved by the app. */
typealias SavedWifiRecord = SessionEventHandlerImpl

/** A router with the app's flags. */
typealias WifiInfoRecord = SessionEventHandlerImpl
