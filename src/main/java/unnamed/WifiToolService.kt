package unnamed

/**
 * The tool engines behind ServiceHolder. Each test runs on its own engine instance, created when
 * the test starts and dropped when it is stopped.
 */
open class WifiToolService {

    companion object {
        private const val LOSS_PROBES = 10
    }

    private var speedTester: SpeedTester? = null
    private var strengthMonitor: SignalMonitor? = null
    private var neighbourScanner: NeighbourScanner? = null

    /**
     * The Wi-Fi the phone is connected to, as last set through [setCurrentWifi].
     */
    @Volatile
    private var current: WifiListItem? = null

    /**
     * Called by the Wi-Fi engine when the connection changes; [connectionChanges] listeners get
     * the new Wi-Fi (an empty item when nothing is connected).
     */
    fun setCurrentWifi(item: WifiListItem?) {
        current = item
        connectionStream.emit(item ?: NetworkStatsObserver())
    }

    private val connectionStream = WifiEventStream<WifiListItem>()

    private val scanStream = WifiEventStream<Pair<Boolean, List<WifiListItem>>>()

    @Volatile
    private var scanEnabled = true

    /**
     * The connected Wi-Fi each time it changes (see [setCurrentWifi]); an item without ssid means
     * not connected.
     */
    fun connectionChanges(): WifiEventStream<WifiListItem> = connectionStream

    /**
     * Publishes the current connection again to the [connectionChanges] listeners.
     */
    fun refreshNetwork() {
        connectionStream.emit(current ?: NetworkStatsObserver())
    }

    /**
     * The Wi-Fi module of the kernel (scan, forget, report), or null before it is registered.
     */
    internal fun wifiModule(): IFeatureWifi? =
        SafeRunner.runOrDefault(null) { FeatureRegistry.of(application).get(ModuleType.WIFI.uuid) as? IFeatureWifi }

    /**
     * Starts a scan of the nearby Wi-Fi on the Wi-Fi module and returns the stream of its results:
     * (false, list) for each update, then (true, list) when the scan ends. Every call returns the
     * same stream; while scanning is disabled ([enableScan]) no scan is started.
     */
    fun scan(full: Boolean): WifiEventStream<Pair<Boolean, List<WifiListItem>>> {
        val module = wifiModule()
        if (!scanEnabled || module == null) {
            Logger.warn("wifi", "扫描未开始: enabled=$scanEnabled module=${module != null}")
            return scanStream
        }
        var last: List<WifiListItem> = emptyList()
        val result = module.scan(full)
        result.then { update, _ ->
            last = update.current.map { record -> NetworkStatsObserver().apply { updateFromWifiInfo(record) } }
            scanStream.emit(Pair(false, last))
        }
        result.onComplete { scanStream.emit(Pair(true, last)) }
        return scanStream
    }

    fun stopScan() {
        wifiModule()?.stopScan()
    }

    fun cancelScan() = stopScan()

    /**
     * Allows or blocks new scans; a running scan is not stopped.
     */
    fun enableScan(enabled: Boolean) {
        scanEnabled = enabled
    }

    /**
     * Forgets [wifi]'s saved password on the Wi-Fi module; null without a module or an identity.
     */
    fun forgetPassword(wifi: WifiListItem): Boolean? {
        val id = wifi.wifiIdentity ?: return null
        return wifiModule()?.forget(id, wifi.ssid)
    }

    /**
     * Reports (tips off) [wifi] to the server by its ssid and bssid; the flow gets true when the
     * server took the report.
     */
    fun report(wifi: WifiListItem): ConnectStateFlow<Boolean>? {
        val request = WifiTipOffApi.TipOffRequest().apply {
            param1 = wifi.ssid.orEmpty()
            param2 = wifi.wifiIdentity?.bssid.orEmpty()
        }
        val flow = ConnectStateFlow<Boolean>()
        ApiFactory.get(application).send(ApiRequest<WifiTipOffApi.TipOffResponse, WifiTipOffApi.TipOffRequest>(request, WifiTipOffApi.PATH))
            .then { response, _ ->
                flow.emit(ResponseCode.fromCode(response.code).isSuccess())
                flow.complete()
            }
        return flow
    }

    fun getCurrentWifi(): WifiListItem? = current

    fun currentWifi(): WifiListItem? = current

    fun currentItem(): WifiListItem? = current

    fun queryConnectedWifi(): WifiListItem? = current

    /**
     * The item the speed-test page opens with: the current Wi-Fi.
     */
    fun getNavOptions(): WifiListItem? = current

    /**
     * Starts a download speed test and returns its samples; the flow completes when the test ends.
     * A test still running is stopped first.
     */
    fun speed(): ConnectStateFlow<SpeedProgress>? {
        stopSpeedTest()
        val tester = SpeedTestController()
        speedTester = tester
        tester.start()
        return onMain(tester.progress())
    }

    fun stopSpeedTest() {
        speedTester?.stop()
        speedTester = null
    }

    /**
     * Measures the connect delay (ms) to the first ping host that answers, on a worker thread. The
     * flow gets one value when a host answers, then completes.
     */
    fun ping(): ConnectStateFlow<Int>? {
        val flow = ConnectStateFlow<Int>()
        ThreadHelper.startThread("tools-ping") {
            val result = SafeRunner.runOrDefault(null) { DnsPinger.pingFastest(timeout = 3_000) }
            if (result != null) {
                flow.emit(result.first)
            }
            flow.complete()
        }
        return onMain(flow)
    }

    /**
     * The connect delay (ms) to the first ping host that answers, measured once on a worker
     * thread; nothing is emitted when no host answers.
     */
    fun getDelayFlow(): PendingResult<Int>? {
        val result = PendingResult<Int>()
        ThreadHelper.startThread("tools-delay") {
            SafeRunner.runOrDefault(null) { DnsPinger.pingFastest(timeout = 3_000) }?.let { result.emit(it.first) }
            result.complete()
        }
        return onMain(result)
    }

    /**
     * The share of [LOSS_PROBES] connect attempts to the ping hosts that got no answer within
     * 300 ms, in percent, measured once on a worker thread.
     */
    fun getLosePacketFlow(): PendingResult<PacketLoss>? {
        val result = PendingResult<PacketLoss>()
        ThreadHelper.startThread("tools-packet-loss") {
            var lost = 0
            repeat(LOSS_PROBES) {
                if (SafeRunner.runOrDefault(null) { DnsPinger.pingFastest(timeout = 300) } == null) {
                    lost++
                }
            }
            result.emit(PacketLoss(lost * 100f / LOSS_PROBES))
            result.complete()
        }
        return onMain(result)
    }

    /**
     * Starts sampling the signal of the Wi-Fi [ssid] (the current one when null); the samples
     * arrive about once a second until [cancel].
     */
    fun startSignTest(ssid: String?): ConnectStateFlow<NetworkTag>? {
        cancel()
        Logger.info("wifi", "开始信号测试: $ssid")
        val monitor = SignalMonitor(ssid)
        strengthMonitor = monitor
        monitor.start()
        return onMain(monitor.strengthFlow())
    }

    /**
     * Stops the signal test.
     */
    fun cancel() {
        strengthMonitor?.stop()
        strengthMonitor = null
    }

    /**
     * Starts discovering the devices on the current Wi-Fi's subnet; each found device is
     * published as it answers. [release] stops the discovery.
     */
    fun connectState(): PendingResult<List<NeighbourDevice>>? {
        release()
        val scanner = NeighbourScanner()
        neighbourScanner = scanner
        scanner.startScan()
        return onMain(scanner.devicesResult)
    }

    fun release() {
        neighbourScanner?.stopScan()
        neighbourScanner = null
    }

    /**
     * The verdict of the safety check for [wifi]: an open network is at risk, a secured one is
     * safe. Null when there is no Wi-Fi.
     */
    fun getSafeResult(wifi: ShareItem?): SafeCheckResult? {
        wifi ?: return null
        return if (wifi.hasKey == false) SafeCheckResult(false) else SafeCheckResult(true)
    }

    /**
     * One AppItem per installed app with its traffic: today's when [daily] is true, else this
     * month's.
     */
    fun buildAppItems(apps: List<PluginInfo>, daily: Boolean): List<AppItem> {
        val provider = TrafficStatsProvider()
        return apps.map { app ->
            AppItem(app, if (daily) provider.getDailyTraffic(app) else provider.getMonthlyTraffic(app))
        }
    }

    /**
     * Shares [wifi]'s password [code] with the server through the Wi-Fi module, which needs a logged-in
     * user; the flow gets true when the server took it (on the main thread). Null without a module,
     * an identity or a password.
     */
    fun share(wifi: WifiListItem, code: String?): ConnectStateFlow<Boolean>? {
        val id = wifi.wifiIdentity ?: return null
        return wifiModule()?.sharePassword(id, code ?: return null)?.let { onMain(it) }
    }

    /**
     * The update check: the latest version the update service reports, or null when it reports
     * none; delivered on the main thread, where the caller shows it.
     */
    @Suppress("UNCHECKED_CAST")
    fun checkUpdate(): ConnectStateFlow<UpgradeInfo?> = onMain(ProfileViewModel().observe() as ConnectStateFlow<UpgradeInfo?>)

    /**
     * The QR text for sharing [request]'s Wi-Fi (its WifiIdentity), which the server builds from the
     * password it holds; the call is cancelled when it holds none. Delivered on the main thread.
     */
    fun requestShareQrData(request: Any?): ServiceCall<String?>? {
        val call = ServiceCall<String?>()
        ApiFactory.get(application).send(ApiRequest<Any, Any>(request ?: return null, "/wifi/share/qr")).then { response, _ ->
            ConnectStateFlow.mainHandler.post {
                if (response.code == 0 && response.data.isNotEmpty()) call.succeed(response.data)
                else call.cancel(IllegalStateException(response.message))
            }
        }
        return call
    }

    /**
     * Applies to take back a shared password; the call succeeds with true when the server took the
     * application (on the main thread, where the form shows the outcome).
     */
    fun applyCancelShare(idCardNo: String, account: String, password: String): ServiceCall<Boolean>? {
        val request = CancelShareApi.CancelShareRequest().also {
            it.idCardNo = idCardNo
            it.account = account
            it.password = password
        }
        val call = ServiceCall<Boolean>()
        ApiFactory.get(application).send(ApiRequest<BaseResponse, CancelShareApi.CancelShareRequest>(request, CancelShareApi.PATH))
            .then { response, _ ->
                ConnectStateFlow.mainHandler.post { call.succeed(ResponseCode.fromCode(response.code).isSuccess()) }
            }
        return call
    }

    /**
     * Sends the feedback form to the business API; the call succeeds with true when the server took it.
     */
    fun submit(info: FeedbackInfo): ServiceCall<Boolean>? {
        val call = ServiceCall<Boolean>()
        ApiFactory.get(application).send(ApiRequest<Any, FeedbackInfo>(info, "/user/feedback")).then { response, _ ->
            call.succeed(response.code == 0)
        }
        return call
    }

    /**
     * [flow]'s values, end and failure, handed on in order on the main thread: the tool pages update
     * their views in their listeners, while the engines measure on worker threads.
     */
    private fun <T> onMain(flow: ConnectStateFlow<T>): ConnectStateFlow<T> {
        val main = ConnectStateFlow<T>()
        flow.then { value, _ -> ConnectStateFlow.mainHandler.post { main.emit(value) } }
        flow.onComplete { ConnectStateFlow.mainHandler.post { main.complete() } }
        flow.onError { ConnectStateFlow.mainHandler.post { main.fail() } }
        return main
    }
}

/**
 * The outcome of a Wi-Fi safety check; value() is the text shown under the title.
 */
class SafeCheckResult(val safe: Boolean) {
    fun value(): String = if (safe) "未发现安全风险，可放心使用" else "网络未加密，存在安全风险"
}

/**
 * Packet loss in percent (0 to 100).
 */
class PacketLoss(val value: Float) {
    override fun toString(): String = "PacketLoss($value%)"
}
