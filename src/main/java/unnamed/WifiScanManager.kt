/*
 * Runs single Wi-Fi scans on the shared GlobalWifiScannerV2 and relays each event into resultFlow.
 * startSingleScan needs both location permissions. With them, it resets the scanner flow,
 * subscribes for values and completion, optionally clears cached results, then starts scanning.
 * Without them, it requests the permissions and fails resultFlow. Completion runs onScanFinished,
 * which drops the subscriptions and completes resultFlow.
 */
package unnamed

import com.dalvenix.link.feature.wifi.GlobalWifiScannerV2

class WifiScanManager {

    val resultFlow = ConnectStateFlow<ScanEvent>()

    /**
     * Handles for the current scan's subscriptions, unregistered and cleared when the scan
     * finishes.
     */
    private var subscriptions = ArrayList<ResponseCallback<*>>()

    companion object {

        private val requiredPermissions =
            PermissionSet(
                setOf(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
                )
            )

        fun getRequiredPermissions() = requiredPermissions

        // Checks the scanner cache by SSID first, and only then resolves through RouterInfoHolder
        // and casts the result.
        fun findWifiById(wifiId: WifiKey): IScanedWifiRouterInfo = GlobalWifiScannerV2.routerInfos()[wifiId.ssid]
            ?: RouterInfoHolder.get().resolveRouterInfo(wifiId) as IScanedWifiRouterInfo

        fun findWifiBySsid(ssid: String): IScanedWifiRouterInfo = GlobalWifiScannerV2.routerInfos()[ssid] ?: RouterInfoHolder.get().resolveRouterInfo(
            WifiKey(ssid)
        ) as IScanedWifiRouterInfo

        fun getWifiMap() = GlobalWifiScannerV2.routerInfos().toMap()

        // Sorted ascending by signal and then reversed, so the strongest signal comes first.
        fun getSortedWifis(): List<ScanResultItem> =
            getWifiMap().values.sortedWith(SignalComparator()).asReversed()

        private class SignalComparator : Comparator<ScanResultItem> {
            override fun compare(o1: ScanResultItem, o2: ScanResultItem): Int {
                return compareValues(o1.scanResultInfo.signal(), o2.scanResultInfo.signal())
            }
        }
    }

    fun startSingleScan(clearHistory: Boolean = false) {
        val permissionState =
            ApplicationHolder.get().getPermissionController().hasPermissions(requiredPermissions)
        if (permissionState) {
            val fa = GlobalWifiScannerV2.getScanFlow()
            fa.reset()
            fa.subscribe { value, _ -> resultFlow.emit(value) }
                .also { subscriptions.add(it) }
                .let { fa.onCompleted { onScanFinished() }.also { s -> subscriptions.add(s) } }
            if (clearHistory) {
                Logger.info("wifi", "清空历史扫描出的wifi数据")
                GlobalWifiScannerV2.clearCache()
            }
            Logger.info("wifi", "开始单次扫描")
            GlobalWifiScannerV2.startGlobalScan()
        } else {
            ApplicationHolder.get().getPermissionController().requestPermissions(requiredPermissions)
            Logger.warn("wifi", "扫描wifi权限不满足")
            resultFlow.fail()
        }
    }

    fun onScanFinished() {
        subscriptions.forEach { it.unregister() }
        subscriptions.clear()
        Logger.info("wifi", "单次扫描结束")
        resultFlow.complete()
    }

    /**
     * Unlike startSingleScan, this skips the permission check, the flow reset and new
     * subscriptions.
     */
    fun restartScan() {
        GlobalWifiScannerV2.startGlobalScan()
    }
}
