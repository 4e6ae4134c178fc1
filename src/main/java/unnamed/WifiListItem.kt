/*
 * Holds one Wi-Fi network as a list row. One of the three update methods copies fields from a
 * saved record, a router record or a scan info record, and the getters then derive the icon, sort
 * score, category and connect flags from those fields. Only updateFromWifiInfo sets the saved,
 * trusted and extra flags, so an item filled any other way reads them as false or null.
 * buildRouter and buildScannedRouterInfo turn the item back into router objects and need
 * wifiIdentity to be set first. Equality and hashing use the SSID alone.
 */
package unnamed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.link.foundation.kernel.WIFI_STANDARD
import com.dalvenix.link.foundation.kernel.WIFI_STRENGTH_LEVEL
import com.dalvenix.tutu_monitor.api.generate.common.BdWifiId
import com.torsara.ui.WifiList

open class WifiListItem : WifiItem {
    var isChecked: Boolean = false
    var isCurrent: Boolean = false
    var isSelected: Boolean = false
    val signalLevelObservable: ObservableBoolean = ObservableBoolean(false)
    val strengthObservable: ObservableInt = ObservableInt(0)
    val speedObservable: ObservableInt = ObservableInt(0)

    var keyMode: WIFI_KEY_MODE = WIFI_KEY_MODE.NONE
        private set
    private var standard: WIFI_STANDARD = WIFI_STANDARD.UNKNOWN

    var ipAddress: String? = null
        private set
    /**
     * Only updateFromSavedWifi assigns this, and isValid needs it to be non-null and non-zero.
     */
    var linkSpeed: Int? = null
        private set

    var isFavorite: Boolean = false
        private set
    var wifiIdentity: WifiIdentity? = null
        private set
    var securityType: WifiSignal? = null
        private set

    /** The signal of this Wi-Fi (the same value as [securityType]). */
    val signalInfo: WifiSignal?
        get() = securityType

    /** The delays measured by speed tests on this Wi-Fi, in ms. */
    val speedHistory: MutableList<Int> = mutableListOf()

    /** The network a share/connect request is made for: this item's identity. */
    fun createConnectRequest(): WifiIdentity? = wifiIdentity
    var rssi: Int = 0
        private set
    private var savedFlag: Boolean = false
    private var autoConnectFlag: Boolean = false
    var capabilityFlag: Boolean = false
        private set
    var trustedFlag: Boolean = false
        private set
    private var encryptionType: Boolean? = null
    private var priorityLevel: Boolean? = null
    private var meteredFlag: Boolean? = null
    private var hiddenFlag: Boolean? = null
    /**
     * This is in milliseconds and is compared with System.currentTimeMillis in hasRecentInfo.
     */
    private var connectTime: Long? = null
    private var gatewayIp: TimeStamp? = null
    var pinnedFlag: Boolean = false
        private set

    /**
     * Overwrites identity, signal, key mode, address, speed and RSSI; the saved and trusted flags
     * and the extras keep their earlier values.
     */
    fun updateFromSavedWifi(record: SavedWifiRecord) {
        isFavorite = record.isFavorite
        wifiIdentity = record.wifiIdentity
        securityType = record.securityType
        keyMode = record.keyMode
        ipAddress = record.ipAddress
        linkSpeed = record.linkSpeed
        rssi = record.rssi
    }

    /**
     * Leaves ipAddress and linkSpeed unchanged.
     */
    fun updateFromRouter(record: RouterRecord) {
        isFavorite = record.isFavorite
        wifiIdentity = record.wifiIdentity
        securityType = record.securityType
        keyMode = record.keyMode
        rssi = record.rssi
    }

    fun updateFromWifiInfo(info: WifiInfoRecord) {
        isFavorite = info.isFavorite
        wifiIdentity = info.wifiIdentity
        savedFlag = info.extra.savedFlag
        autoConnectFlag = info.extra.savedFlag
        capabilityFlag = info.extra.capabilityFlag
        trustedFlag = info.extra.trustedFlag
        securityType = info.securityType
        keyMode = info.keyMode
        encryptionType = info.extra.encryptionType
        priorityLevel = info.extra.priorityLevel
        meteredFlag = info.extra.meteredFlag
        hiddenFlag = info.extra.hiddenFlag
        // Kept as a Long here and wrapped back into a TimeStamp in buildScannedRouterInfo.
        connectTime = info.extra.connectTime?.toLong()
        gatewayIp = info.extra.gatewayIp
        rssi = info.rssi
        pinnedFlag = info.extra.pinnedFlag
    }

    // 各状态均未明确为 false 时，超过两分钟未更新且无 gatewayIp 则返回 false
    fun hasRecentInfo(): Boolean {
        // Each clause fails only when its flag is set and the paired extra is explicitly false.
        // For example, an open network (hasKey false) passes the third clause only if hiddenFlag
        // is not false. A null connectTime counts as 0, so such an item is stale unless gatewayIp
        // is set.
        if ((!trustedFlag || encryptionType != false) &&
            (!isBlueKey || meteredFlag != false) &&
            (hasKey || hiddenFlag != false)
        ) {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - (connectTime ?: 0L) > 120000L && gatewayIp == null) {
                return false
            }
        }
        return true
    }

    fun buildRouter(): MutableWifiRouter {
        val factory = wifiRouterFactory()
        // This throws NullPointerException when wifiIdentity is null, and a missing securityType
        // is replaced by a new WifiSignal.
        val router = factory.createRouter(wifiIdentity!!)
        router.rssi = rssi
        router.isFavorite = isFavorite
        router.keyMode = keyMode
        router.standard = standard
        router.securityType = securityType ?: WifiSignal()
        return router
    }

    fun buildScannedRouterInfo(): IMutableScanedWifiRouterInfo {
        val factory = wifiRouterFactory()
        // The cast expects the factory to return a mutable info. The extras are copied as they
        // are, nulls included, and connectTime is set only when present.
        val routerInfo = factory.createScannedRouterInfo(wifiIdentity!!) as IMutableScanedWifiRouterInfo
        routerInfo.extra.encryptionType = encryptionType
        routerInfo.extra.priorityLevel = priorityLevel
        routerInfo.extra.meteredFlag = meteredFlag
        routerInfo.extra.hiddenFlag = hiddenFlag
        routerInfo.extra.gatewayIp = gatewayIp
        connectTime?.let { routerInfo.extra.connectTime = TimeStamp(it) }
        return routerInfo
    }

    val isValid: Boolean
        get() = hasValidSsid && (linkSpeed ?: 0) != 0 && securityType != null

    val signalLevelResId: Int
        get() {
            // Connected and encrypted choose one of four icon sets. Within each set, STRONG, WELL
            // and NORMAL map to levels 3, 2 and 1, and anything else, including a null
            // securityType, maps to 0. For example, a connected open network at WELL gives
            // connected_revision_signal_level_2.
            val connected = isConnected
            val encrypted = hasKey
            val level = securityType?.strengthLevel
            return when {
                connected && encrypted -> when (level) {
                    WIFI_STRENGTH_LEVEL.STRONG -> SignalDrawables.connected_revision_locked_signal_level_3
                    WIFI_STRENGTH_LEVEL.WELL -> SignalDrawables.connected_revision_locked_signal_level_2
                    WIFI_STRENGTH_LEVEL.NORMAL -> SignalDrawables.connected_revision_locked_signal_level_1
                    else -> SignalDrawables.connected_revision_locked_signal_level_0
                }

                connected -> when (level) {
                    WIFI_STRENGTH_LEVEL.STRONG -> SignalDrawables.connected_revision_signal_level_3
                    WIFI_STRENGTH_LEVEL.WELL -> SignalDrawables.connected_revision_signal_level_2
                    WIFI_STRENGTH_LEVEL.NORMAL -> SignalDrawables.connected_revision_signal_level_1
                    else -> SignalDrawables.connected_revision_signal_level_0
                }

                encrypted -> when (level) {
                    WIFI_STRENGTH_LEVEL.STRONG -> SignalDrawables.connect_revision_locked_signal_level_3
                    WIFI_STRENGTH_LEVEL.WELL -> SignalDrawables.connect_revision_locked_signal_level_2
                    WIFI_STRENGTH_LEVEL.NORMAL -> SignalDrawables.connect_revision_locked_signal_level_1
                    else -> SignalDrawables.connect_revision_locked_signal_level_0
                }

                else -> when (level) {
                    WIFI_STRENGTH_LEVEL.STRONG -> SignalDrawables.connect_revision_signal_level_3
                    WIFI_STRENGTH_LEVEL.WELL -> SignalDrawables.connect_revision_signal_level_2
                    WIFI_STRENGTH_LEVEL.NORMAL -> SignalDrawables.connect_revision_signal_level_1
                    else -> SignalDrawables.connect_revision_signal_level_0
                }
            }
        }

    /**
     * A speed of 72 gives "72Mbps", and null gives "--Mbps".
     */
    val linkSpeedText: String
        get() = linkSpeed?.let { "${it}Mbps" } ?: "--Mbps"

    val isLowSignal: Boolean
        get() = securityType?.strengthLevel == WIFI_STRENGTH_LEVEL.WEAK

    val showWeakSignal: Boolean
        get() = isLowSignal

    fun buildBdWifiId(): BdWifiId {
        return BdWifiId().apply {
            setSsid(wifiIdentity?.ssid.orEmpty())
            setBssid(wifiIdentity?.bssid)
        }
    }

    val sortScore: Int
        get() {
            // Being connected outweighs everything else. Next, a blue key or a trusted network
            // with a key adds 1000 (&& binds before ||), an open network adds 100, and the average
            // signal is added last. For example, a connected blue-key network averaging -55 scores
            // 100000 + 1000 - 55 = 100945.
            var score = if (isConnected) 100000 else 0
            if (isBlueKey || trustedFlag && hasKey) {
                score += 1000
            }
            if (!hasKey) {
                score += 100
            }
            return score + (securityType?.signalStats?.average?.toInt() ?: 0)
        }

    val categoryValue: Int
        get() = if (isBlueKey) {
            WifiCategory.BLUE_KEY.value
        } else if (!hasKey) {
            WifiCategory.OPEN.value
        } else {
            WifiCategory.COMMON.value
        }

    /**
     * Always false in this class; it is open so that subclasses can override it, which switches
     * the icon set and adds 100000 to sortScore.
     */
    open val isConnected: Boolean
        get() = false

    /**
     * A null argument never matches, even when this item's ssid is also null.
     */
    fun matchesSsid(ssid: String?): Boolean = ssid != null && ssid == this.ssid

    val hasValidSsid: Boolean
        get() {
            val ssid = ssid
            // Rejects "<unknown ssid>", the text Android's WifiInfo reports when it cannot read
            // the SSID.
            return !ssid.isNullOrEmpty() && ssid != "<unknown ssid>"
        }

    override val itemType: Int
        get() = WifiList.TYPE_WIFI

    /**
     * An open network always qualifies, whatever its flags.
     */
    val canConnectDirectly: Boolean
        get() = isBlueKey || !hasKey || trustedFlag

    /**
     * savedFlag comes only from updateFromWifiInfo, so items filled from saved or router records
     * are never blue key.
     */
    val isBlueKey: Boolean
        get() = savedFlag && hasKey

    // 蓝钥匙：可免密连接的加密网络
    val isSecured: Boolean
        get() = isBlueKey

    // 曾经连接过（收藏）的网络
    val isFavoriteFlag: Boolean
        get() = isFavorite

    // 需要网页认证（门户）
    private var webAuthRequired: Boolean = false

    fun setWebAuthRequired(value: Boolean) {
        webAuthRequired = value
    }

    // 需要网页认证的网络需要重新校验
    fun isCheckRequired(): Boolean = webAuthRequired

    fun hasSavedPasswordFlag(): Boolean = savedFlag

    // 正在连接
    private var connecting: Boolean = false

    fun setConnecting(value: Boolean) {
        connecting = value
    }

    // 当前连接的丢包率与延迟; live values of this run, not part of the item handed to another page
    @Transient
    private val losePacketData = androidx.lifecycle.MutableLiveData<Int>()
    @Transient
    private val delayData = androidx.lifecycle.MutableLiveData<Any?>()

    fun getLosePacketData(): androidx.lifecycle.MutableLiveData<Int> = losePacketData

    fun getDelayData(): androidx.lifecycle.MutableLiveData<Any?> = delayData

    protected object logger {
        fun logDebug(msg: String) = Logger.debug("wifi", msg)
    }

    /**
     * Only the SSID is compared, so two items with the same SSID but different BSSIDs are equal
     * and collapse into one in sets. Two items with a null SSID are equal too, which matches their
     * shared hashCode of 0.
     */
    override fun equals(other: Any?): Boolean = other is WifiListItem && other.ssid == ssid

    override fun hashCode(): Int = ssid?.hashCode() ?: 0

    /**
     * keyMode NONE marks an open network, and any other mode counts as having a key.
     */
    val hasKey: Boolean
        get() = keyMode != WIFI_KEY_MODE.NONE

    val ssid: String?
        get() = wifiIdentity?.ssid

    /**
     * The latest signal sample, or 0 when there is no signal data.
     */
    val signalValue: Int
        get() = securityType?.signalStats?.latest ?: 0
}
