package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.provider.Settings
import com.dalvenix.link.feature.wifi.GlobalWifiScannerV2
import com.dalvenix.link.foundation.kernel.WIFI_KEY_MODE
import com.dalvenix.link.foundation.kernel.WIFI_STRENGTH_LEVEL
import com.dalvenix.link.foundation.native_.CodePayload
import com.dalvenix.link.foundation.native_.JsonModelResponse
import com.dalvenix.link.foundation.native_.JsonResponse
import com.dalvenix.link.foundation.native_.StringPair
import kotlin.reflect.full.isSubclassOf
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Implements the Wi-Fi manager API. At most one connect task and one scan task exist at a time.
 * Each is cleared when its result completes.
 */
internal open class WifiConnectionManager : PrioritizedModule {
    override val id: SubManagerId = CapabilityHolder.WIFI.key()
    private val enabled: Boolean = true
    override val priority: Int = PriorityLevel.LOW.value()

    // 底层API
    private val apiClient = WifiNativeBridge()
    private var connectTask: WifiConnectManager? = null
    private var scanTask: WifiScanManager? = null

    // 创建连接任务时传入的连接选项
    private var directConnect: Boolean = false

    // 已推送反馈
    private val pushedSsids = mutableSetOf<String>()

    override fun onFreeWifiFound(wifiId: WifiKey) {
        Logger.debug("wifi", "发现新的免费wifi: ${wifiId.ssid()}")

        // 用户设置为不推送，就不推送
        val userItem = WifiSettings.of(ConfigCenter.of(AppContext.getApplication()))
        if (!userItem.isFreeWifiPushEnabled()) {
            Logger.debug("wifi", "用户设置为不推送")
            return
        }

        // 已经推送过，就不推送
        if (pushedSsids.contains(wifiId.ssid())) {
            Logger.debug("wifi", "已经推送过: ${wifiId.ssid()}")
            return
        }

        //防止当前wifi是免费的，导致不必要的推送
        ApiFactory.get(AppContext.getApplication()).apply {

            if (isInternetReachable()) {
                Logger.debug("wifi", "当前wifi可以访问网络，跳过推送免费网络")
                return
            }

            // The SSID is recorded only after the reachability check. If the current network is
            // online, nothing is recorded, so the same SSID can still be pushed on a later call.
            pushedSsids.add(wifiId.ssid())
        }

        // 新的免费wifi，推送
        val pushApi: NotificationApi = ExecutorProvider.get(AppContext.getApplication())

        val pushMessage = PushMessage()
        pushMessage.setType(PushType.NEW_WIFI.code())
        // Forced, so the push does not depend on other delivery conditions of the push API.
        pushMessage.setForce(true)
        pushMessage.setSource(SceneProvider.of(AppContext.getApplication()).currentScene())
        pushApi.handleMessage(pushMessage)
    }

    override fun connectWithServerPassword(wifi: CapabilityProvider, epoch: WifiEpoch): PendingResult<ConnectResult> {
        val ssid = WifiKey.findSavedConfig(wifi.wifiId())
        if (ssid != null) {
            // A saved network that this app did not configure can only be joined through the
            // system. The result is marked as not app-connected.
            val adConfig = NetworkConfigs.isOwnConfig(ssid)
            if (adConfig == false) {
                Logger.debug("wifi", "不是本app配置，只能发起系统连接")
                val pendingResult = PendingResult<ConnectResult>()
                systemConnect(wifi).onValue { wifiConnectResult, _ ->
                    wifiConnectResult.setAppConnected(false)
                    pendingResult.emit(wifiConnectResult)
                    pendingResult.complete()
                }
                return pendingResult
            }
        }

        // 不需要密码，直接连接
        if (wifi.keyMode() == WIFI_KEY_MODE.NONE) {
            Logger.debug("wifi", "不需要密码，直接连接")
            return connectWithPassword(wifi.wifiId(), "", wifi.keyMode())
        }

        Logger.debug("wifi", "尝试使用密码连接")
        val pendingResult = PendingResult<ConnectResult>()
        startConnect(
            wifi, ClientOrServerPassword(
                serverPasswd = epoch.pair()
            ), null
        ).apply {
            onValue { wifiConnectResult, _ ->

                if (wifiConnectResult.isSuccess()) {
                    // 连接成功, 保存密码

                    if (wifiConnectResult.isOnline()) {
                        savePassword(wifi.wifiId(), epoch.pair(), wifiConnectResult.isOnline())
                    } else {
                        // When connected but offline, the password is still saved (as not-online)
                        // unless the signal is weak. With a weak signal, being offline may be due
                        // to the signal rather than a wrong password, so nothing is saved.
                        if (wifi.strength().level() != WIFI_STRENGTH_LEVEL.WEAK) {
                            // 弱网： 连接上也不认为是密码成功
                            savePassword(wifi.wifiId(), epoch.pair(), false)
                        }
                    }

                }

                // Each value is forwarded before completion, so callers see the result even when
                // no password is saved.
                pendingResult.emit(wifiConnectResult)
            }
            onComplete {
                pendingResult.complete()
            }
            onError {
                pendingResult.fail()
            }
        }
        return pendingResult
    }

    override fun connect(wifi: CapabilityProvider): PendingResult<ConnectResult> {
        val ssid = WifiKey.findSavedConfig(wifi.wifiId())
        // 系统已保存的网络，使用系统连接
        if (ssid != null) {
            Logger.debug("wifi", "尝试使用系统连接")
            return systemConnect(wifi)
        }

        // 不需要密码, 直接连
        if (wifi.keyMode() == WIFI_KEY_MODE.NONE) {
            Logger.debug("wifi", "不需要密码，直接连接")
            return connectWithPassword(wifi.wifiId(), "", wifi.keyMode())
        }

        // 从缓存拿数据
        val lastPaswd = UserManager.get(AppContext.getApplication()).database()
            .passwordDao()
            .findBySsid(wifi.storageKey())

        val pendingResult: PendingResult<ConnectResult>
        if (lastPaswd != null) {
            // A stored server password is a pair. Both parts must be present whenever
            // hasServerPasswd() is true, or the non-null assertions throw.
            pendingResult = if (lastPaswd.hasServerPasswd()) {
                Logger.debug("wifi", "使用之前曾经连过的密码连接")
                connectWithServerPassword(
                    wifi, WifiEpoch(
                        StringPair(
                            lastPaswd.password()!!,
                            lastPaswd.secondary()!!
                        )
                    )
                )
            } else {
                Logger.debug("wifi", "使用之前曾经连过的密码连接")
                connectWithPassword(wifi.wifiId(), lastPaswd.password(), wifi.keyMode())
            }
        } else {
            Logger.debug("wifi", "没有输入密码，但是又没有其他方式可以连接")
            // An empty ConnectResult is emitted and completed rather than failed, so callers still
            // get a value.
            pendingResult = PendingResult<ConnectResult>().runWith(block = EmptyConnectResultCallback.INSTANCE)
        }
        return pendingResult
    }

    override fun sharePassword(wifiId: WifiKey, password: String): PendingResult<Boolean> {
        if (!UserManager.get(AppContext.getApplication()).isLoggedIn) {
            return PendingResult<Boolean>().runWith(block = UserStateErrorCallback.INSTANCE)
        }

        val lastInputPassword =
            UserManager.get(AppContext.getApplication()).database()
                .passwordDao()
                .findBySsid(wifiId.ssid())
        val wifiScanInfo = WifiScanManager.findWifiById(wifiId).provider
        val result = PendingResult<Boolean>()

        ApiFactory.get(AppContext.getApplication())
            .withSession { AppContext.getApplication().executor().execute { scanAndUpload(manager = this@WifiConnectionManager, wifiScanInfo = wifiScanInfo, result = result, password = password, lastInputPassword = lastInputPassword) } }

        return result
    }

    override fun getBssids(ssid: String, isConnected: Boolean): List<String> {
        // When connected, only the single stored password record is consulted, giving at most one
        // BSSID. Otherwise every stored Wi-Fi record for the SSID is used. Null BSSIDs are dropped
        // in both cases.
        return if (isConnected) {
            UserManager.get(AppContext.getApplication()).database()
                .passwordDao()
                .findBySsid(ssid).run {
                    this?.let { listOf(it.wifiId().bssid()) } ?: listOf()
                }
        } else {
            UserManager.get(AppContext.getApplication()).database()
                .wifiDao()
                .findAllBySsid(ssid).map {
                    it.wifiId().bssid()
                }
        }.filterNotNull()
    }

    override fun updateServerRecords(infos: List<ScanResultItem>): Boolean {
        // An empty input counts as success without any request.
        if (infos.isEmpty()) {
            return true
        }

        val recordScanReq = ScanRecordApi.newRequest()
        recordScanReq.params().setItems(
            infos.map { item ->
                ScanRecordItem().apply {
                    setKey(item.storageKey())
                    setBssid(item.wifiId().bssid() ?: "")
                    setCapabilities(item.capabilities)
                }
            }.take(WifiSettings.of(ConfigCenter.of(AppContext.getApplication())).scanRecordLimit())
        )

        val recordScanRepo: JsonResponse = ApiFactory.get(AppContext.getApplication()).recordScan(recordScanReq)
        val newRecordScanInfo = JsonModelResponse<ScanRecordResult>()
        newRecordScanInfo.code = ResponseCode.fromCode(recordScanRepo.code)
        newRecordScanInfo.message = recordScanRepo.message
        if (newRecordScanInfo.code == ResponseCode.OK) {
            val codec = JsonCodecHolder.codec
            val data = recordScanRepo.data
            newRecordScanInfo.data = if (data != null) {
                try {
                    // 已注册的类型按 TypeToken 解析，其余按 Class 解析
                    if (JsonTypes.registered().firstOrNull { type -> ScanRecordResult::class == type || type.isSubclassOf(ScanRecordResult::class) } != null) {
                        JsonCodec.parser().parseAs(data, ScanRecordResponseType().type()) as ScanRecordResult?
                    } else {
                        JsonCodec.parser().parse(data, ScanRecordResult::class.java) as ScanRecordResult?
                    }
                } catch (e: Exception) {
                    codec.errorHandler()?.invoke(e)
                    null
                }
            } else {
                null
            }
        }

        if (!newRecordScanInfo.code.isSuccess()) {
            Logger.warn("wifi", "更新服务端记录信息失败")
            return false
        }

        // A successful response with a null or empty record list is reported as false, the same as
        // a failed request.
        val baseKeys = newRecordScanInfo.data?.records().takeIf { it?.isNotEmpty() ?: false }
        if (baseKeys == null) {
            Logger.debug("wifi", "更新服务端记录获取到空列表")
            return false
        }

        // Records are matched to inputs by storage key. If two inputs share a key, associate keeps
        // the last one, so only that item's status is updated. Records with unknown keys are
        // ignored.
        val infoMap = infos.associate { it.storageKey() to it.status() }
        val baseInfoMap = newRecordScanInfo.data!!.records()

        baseInfoMap!!.forEach { baseInfoItem ->
            val dnItem = infoMap[baseInfoItem.key()]
            dnItem?.setServerScore(baseInfoItem.score()); dnItem?.setServerInfo(baseInfoItem.info()); dnItem?.setUpdateTime(Timestamp.now())
            // A network the server has a record of is a router for the free-Wi-Fi notice.
            infos.filter { it.storageKey() == baseInfoItem.key() }.forEach { it.flags.isRouter = true }
        }

        return true
    }

    override fun refreshConfigs(clearAppConfiged: Boolean, ignoreWifiId: WifiKey?): PendingResult<ReportInfo> {
        val pendingResult = PendingResult<ReportInfo>()
        WifiConnectManager.clearConfigs(clearAppConfiged, ignoreWifiId)
        // The risk report is emitted after a 10 ms delay, not immediately after the configs are
        // cleared.
        runDelayed(
            10.toDuration(DurationUnit.MILLISECONDS)
        ) {
            pendingResult.emit(RiskReports.current())
            pendingResult.complete()
        }
        return pendingResult
    }

    override fun stopScan() {
        // The early return skips the "already finished" log when a scan was actually stopped.
        scanTask?.also {
            it.onScanFinished()
            scanTask = null
            Logger.info("wifi", "提前结束扫描周边wifi")
            return
        }
        Logger.debug("wifi", "扫描周边wifi描已经结束")
    }

    override fun reportWifi(
        wifiName: String, downloadUrl: String, csInfo: String
    ): PendingResult<Boolean> {
        if (!UserManager.get(AppContext.getApplication()).isLoggedIn) {
            return PendingResult<Boolean>().runWith(block = UserStateErrorNotifier.INSTANCE)
        }

        val wifiScanInfo = WifiScanManager.findWifiBySsid(wifiName).provider
        val pendingResult = PendingResult<Boolean>()
        // The request is queued from the UI thread but runs on the executor, so the network call
        // does not block the UI.
        runOnUi {
            AppContext.getApplication().executor().execute {
                pendingResult.emit(
                    apiClient.reportWifi(
                        ApiJson.codec.toJson(wifiScanInfo.wifiId()), ApiJson.codec.toJson(
                            DeviceInfoProvider.get(AppContext.getApplication()).info()
                        ), downloadUrl, csInfo
                    )
                )
                pendingResult.complete()
            }
        }
        return pendingResult
    }

    override fun forget(wifiId: WifiKey, title: String?): Boolean {
        // Without the required permissions, the permissions are requested and false is returned.
        // The caller must call again once they are granted.
        if (!PermissionManager.get(AppContext.getApplication()).hasPermissions(requiredPermissions())) {
            PermissionManager.get(AppContext.getApplication()).requestPermissions(requiredPermissions())
            return false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On R and later, the installed suggestion with the same SSID is looked up. On Q, a
            // suggestion built with only the SSID is passed for removal. filterNotNull turns "no
            // matching suggestion" into an empty removal list.
            val ns = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                configManager()
                    .suggestions()
                    .firstOrNull { wifiId.ssid() == it.ssid }
            } else {
                WifiNetworkSuggestion.Builder().apply {
                    setSsid(wifiId.ssid())
                }.build()
            }

            configManager().removeSuggestions(listOf(ns).filterNotNull())
        }


        // 先判断是否是本地保存的
        val ssid = WifiKey.findSavedConfig(wifiId)
        if (ssid != null) {
            // 可能是本地保存的wifi
            val adConfig = NetworkConfigs.isOwnConfig(ssid)

            // A network configured by this app is removed and forgotten outright.
            if (adConfig == true) {
                configManager().removeNetwork(ssid.networkId())
                configManager().forgetNetwork(ssid.networkId())
                Logger.debug("wifi", "直接忘记自身配置的网络: $wifiId")
                GlobalWifiScannerV2.updateRouterIf(wifiId.ssid(), ForgetSuccessCallback.INSTANCE)
                return true
            }

            // 本地保存，并且不是本app配置的
            configManager().removeNetwork(ssid.networkId())

            // The config is looked up again after removeNetwork. If it is gone, the legacy removal
            // was enough. If it is still there, forgetNetwork is tried next.
            val ssidHotspot2 = WifiKey.findSavedConfig(wifiId)

            if (ssidHotspot2 == null) {
                Logger.debug("wifi", "使用legacy的api忘记成功: $wifiId")
                GlobalWifiScannerV2.updateRouterIf(wifiId.ssid(), ForgetLegacyCallback.INSTANCE)
                return true
            }


            // If forgetNetwork also fails, the user is sent to the system Wi-Fi settings and false
            // is returned.
            if (!configManager().forgetNetwork(ssidHotspot2.networkId())) {
                ExecutorProvider.get(AppContext.getApplication()).showDialog(
                    ConfirmDialogParams().apply {
                        setTitle(title ?: "无法忘记网络")
                        setMessage("由于系统限制，需要到系统设置 - WLAN/WiFi中忘记网络")
                        setConfirmText("设置")
                        setCancelText("取消")
                        setOnConfirm(OpenWifiSettingsAction.INSTANCE)
                    }
                )
                return false
            }

            Logger.debug("wifi", "忘记网络成功: $wifiId")
            GlobalWifiScannerV2.updateRouterIf(wifiId.ssid(), ForgetSuggestionCallback.INSTANCE)
            return true
        }

        Logger.warn("wifi", "不是本地已保存的网络: $wifiId")
        return false
    }

    override fun connectWithPassword(
        wifiId: WifiKey, password: String?, keyMode: WIFI_KEY_MODE?
    ): PendingResult<ConnectResult> {
        return startConnect(
            WifiScanManager.findWifiById(wifiId).provider,
            ClientOrServerPassword(clientPasswd = password),
            keyMode
        )
    }

    override fun fillStatus(list: List<ScanResultItem>) {
        if (list.isEmpty()) return

        val sysNetList = WifiConfigs.managerOf(AppContext.applicationContext(AppContext.getApplication())).savedNetworks()
        list.forEach {
            val wifiId = it.wifiId()
            val dn = it.status()
            dn.setHasPassword(
                UserManager.get(AppContext.getApplication()).database()
                    .passwordDao()
                    .findBySsid(wifiId.ssid()) != null
            )
            dn.setSystemSaved(wifiId.findIn(sysNetList) != null)
            // The list items read them as the saved-password flag and the favourite (saved in the system).
            it.extra.savedFlag = dn.hasPassword
            it.isFavorite = dn.systemSaved
            // Locked: it needs a password and the app holds none for it (the free-Wi-Fi notice skips it).
            it.flags.isLocked = it.keyMode != WIFI_KEY_MODE.NONE && !dn.hasPassword

            val network =
                UserManager.get(AppContext.getApplication()).database()
                    .historyDao()
                    .listBySsid(wifiId.ssid())

            // Only the last history entry drives the flags. A connected entry can only set flags
            // to true; a disconnected entry can only set to false the flags it carries as true.
            // Flags the entry does not carry are left unchanged.
            val rting = network.lastOrNull()
            dn.setUpdateTime(rting?.time())
            if (rting?.isConnected() == true) {
                if (rting.isOnline()) {
                    dn.setOnline(true)
                }
                if (rting.isFast()) {
                    dn.setFast(true)
                }
                if (rting.isStable()) {
                    dn.setStable(true)
                }
                if (rting.isVerified()) {
                    dn.setVerified(true)
                }
            } else if (rting?.isConnected() == false) {
                if (rting.isOnline()) {
                    dn.setOnline(false)
                }
                if (rting.isFast()) {
                    dn.setFast(false)
                }
                if (rting.isStable()) {
                    dn.setStable(false)
                }
                if (rting.isVerified()) {
                    dn.setVerified(false)
                }
            }

            val lastConnected = network.firstOrNull { item -> item.isConnected() }
            val lastDisconnected = network.firstOrNull { item -> !item.isConnected() }
            if (lastDisconnected != null) {
                val disconnected = lastDisconnected.time()
                val connected = lastConnected?.time()
                // A null from isNewer also passes this check, just like true.
                if (isNewer(disconnected, connected) != false) {
                    // If there are no speed samples the average is 0.0. An empty sample list
                    // averages to NaN, and NaN never passes the 50.0 threshold, so in both cases
                    // the last good time is not set.
                    val average = lastDisconnected.speed()?.samples()?.average() ?: 0.0
                    if (average >= 50.0) {
                        dn.setLastGoodTime(lastDisconnected.time())
                    }
                }
            }
        }
    }

    override fun scan(force: Boolean): PendingResult<ScanOutcome> {
        // A scan already in progress is restarted, and its existing result is returned instead of
        // starting a new task.
        if (scanTask != null) {
            // 周边wifi扫描正在进行中
            Logger.debug("wifi", "正在扫描周边wifi")
            runOnUi { scanTask?.restartScan() }
            return scanTask!!.resultFlow
        }

        Logger.info("wifi", "开始扫描周边wifi")
        scanTask = WifiScanManager()

        runOnUi { scanTask?.startSingleScan(force) }
        // The completion handler is attached once, when the task is created. It clears scanTask so
        // the next call starts a fresh scan.
        return scanTask!!.resultFlow.apply {
            onComplete {
                scanTask = null
                Logger.info("wifi", "结束扫描周边wifi")
            }
        }
    }

    override fun cancelConnect() {
        if (connectTask == null) {
            Logger.info("wifi", "当前不在连接过程中")
            return
        }
        connectTask?.cancel()
        connectTask = null
    }

    override fun queryPasswords(wifi: CapabilityProvider): PendingResult<List<WifiEpoch>> {
        return PendingResult<List<WifiEpoch>>().runWith {
            val ssid = WifiKey.findSavedConfig(wifi.wifiId())
            if (ssid != null) {
                val adConfig = NetworkConfigs.isOwnConfig(ssid)
                // A saved network not configured by this app gets an empty list, and the server is
                // not queried.
                if (adConfig == false) {
                    // 不是本app配置的
                    it.emit(emptyList())
                    it.complete()
                    return@runWith
                }
            }
            fetchServerPasswords(wifi.wifiId()).apply {
                onValue { result, _ ->
                    val list = result.map { item -> WifiEpoch(item) }.toMutableList()
                    Logger.debug("wifi", "服务端返回密码: ${list.size}")
                    UserManager.get(AppContext.getApplication()).database()
                        .passwordDao()
                        .findBySsid(wifi.storageKey())?.apply {
                            // The locally stored pair goes at index 0 so it is tried before the
                            // server passwords. Missing parts become empty strings.
                            val epoch = WifiEpoch(StringPair(password() ?: "", secondary() ?: ""))
                            Logger.debug("wifi", "添加本地之前连接过的密码: ${wifi.wifiId()}")
                            list.add(0, epoch)
                        }
                    it.emit(list)
                    it.complete()
                }
                onError { _ ->
                    it.fail()
                }
            }
        }
    }

    override fun resetScanner() {
        GlobalWifiScannerV2.clearCache()
    }

    override val isEnabled: Boolean get() {
        return enabled
    }

    //region 内部实现
    open fun requiredPermissions(): PermissionSet {
        return WifiScanManager.getRequiredPermissions()
    }

    fun configManager(): WifiConfigManager {
        return WifiConfigs.managerOf(AppContext.applicationContext(AppContext.getApplication()))
    }

    open fun fetchServerPasswords(wifiInfo: WifiKey): PendingResult<List<StringPair>> {
        return PendingResult<List<StringPair>>().runWith {
            AppContext.getApplication().executor().execute {
                // An empty list is reported as a failure, not as an empty value. Callers therefore
                // only receive non-empty lists.
                loadServerPasswords(wifiInfo).takeIf { il -> il.isNotEmpty() }?.apply {
                    it.emit(this)
                    it.complete()
                } ?: it.fail()
            }
        }
    }

    /**
     * @param wifiId wifi信息
     */
    fun loadServerPasswords(wifiId: WifiKey): List<StringPair> {
        val myST = ApiJson.codec.toJson(wifiId)
        val phoneInfo = ApiJson.codec.toJson(DeviceInfoProvider.get(AppContext.getApplication()).info())
        val wifiInfo = WifiEnvironment().apply {
            setScans(WifiScanManager.getSortedWifis()
                .map { ReportMapper.scanInfo(it.scanResult()) })
            setEnvironments(ApiFactory
                .get(AppContext.getApplication())
                .environmentInfos()
                .map { ReportMapper.environmentInfo(it) })
        }
        val wifiInfoStr = ApiJson.codec.toJson(wifiInfo)
        // The blocking service call runs on the caller's thread. The only caller shown is
        // fetchServerPasswords, which invokes it on the executor.
        val result: CodePayload<String> = apiClient.queryPasswords(myST, phoneInfo, wifiInfoStr)

        return if (result.code.isSuccess()) {
            Logger.info("wifi", "从服务端获得密码成功")
            val data = result.data
            val pair: StringPair? = if (data != null) {
                try {
                    if (JsonTypes.registered().firstOrNull { type -> StringPair::class == type || type.isSubclassOf(StringPair::class) } != null) {
                        JsonCodec.parser().parseAs(data, StringPairResponseType().type()) as StringPair?
                    } else {
                        JsonCodec.parser().parse(data, StringPair::class.java) as StringPair?
                    }
                } catch (e: Exception) {
                    ApiJson.codec.errorHandler()?.invoke(e)
                    null
                }
            } else {
                null
            }
            if (pair == null) {
                Logger.info("wifi", "从服务端获得密码失败")
                emptyList()
            } else {
                // The payload is a pair of JSON arrays that are zipped by index. For example,
                // first ["a","b"] and second ["x","y"] give [("a","x"), ("b","y")].
                val first = pair.first
                val serverP1: List<String>? = if (first != null) {
                    try {
                        if (JsonTypes.registered().firstOrNull { type -> List::class == type || type.isSubclassOf(List::class) } != null) {
                            JsonCodec.parser().parseAs(first, PasswordListResponseType().type()) as List<String>?
                        } else {
                            JsonCodec.parser().parse(first, List::class.java) as List<String>?
                        }
                    } catch (e: Exception) {
                        ApiJson.codec.errorHandler()?.invoke(e)
                        null
                    }
                } else {
                    null
                }
                val second = pair.second
                val serverP2: List<String>? = if (second != null) {
                    try {
                        if (JsonTypes.registered().firstOrNull { type -> List::class == type || type.isSubclassOf(List::class) } != null) {
                            JsonCodec.parser().parseAs(second, SecondPasswordListResponseType().type()) as List<String>?
                        } else {
                            JsonCodec.parser().parse(second, List::class.java) as List<String>?
                        }
                    } catch (e: Exception) {
                        ApiJson.codec.errorHandler()?.invoke(e)
                        null
                    }
                } else {
                    null
                }
                // The lists must have equal sizes and the first must be non-null. If both are null
                // the sizes compare equal, but the null check still yields an empty list.
                if (serverP1?.size == serverP2?.size && serverP1 != null) {
                    val passwords = serverP1.mapIndexed { index: Int, item: String -> StringPair(item, serverP2!![index]) }
                    Logger.debug("wifi", "收到密码: ${passwords.size}")
                    passwords
                } else {
                    Logger.info("wifi", "从服务端获得的密码数据错误")
                    emptyList()
                }
            }
        } else {
            // Only the threshold code shows a toast. Every failure returns an empty list.
            if (result.code == ResponseCode.ACTION_THRESHOLD) {
                ExecutorProvider.get(AppContext.getApplication()).showToast("连接次数过多，请稍后再试")
            }
            Logger.info("wifi", "从服务端获得密码失败")
            emptyList()
        }
    }

    open fun savePassword(
        wifiId: WifiKey, pair: StringPair, success: Boolean
    ) {
        // A pair with an empty second part is never saved.
        if (pair.second.isEmpty()) {
            return
        }
        ApiFactory.get(AppContext.getApplication())
            .withSession {
                AppContext.getApplication().executor().execute {
                    val wifiScanInfo = WifiScanManager.findWifiById(wifiId).provider
                    apiClient.savePassword(
                        ApiJson.codec.toJson(ReportMapper.sessionInfo(wifiScanInfo)),
                        pair.first,
                        pair.second,
                        wifiScanInfo.keyMode(),
                        success
                    )
                }
            }
    }

    // 通过系统发起连接
    @SuppressLint("MissingPermission")
    open fun systemConnect(wifi: CapabilityProvider): PendingResult<ConnectResult> {
        if (!PermissionManager.get(AppContext.getApplication()).hasPermissions(requiredPermissions())) {
            PermissionManager.get(AppContext.getApplication()).requestPermissions(requiredPermissions())
            return PendingResult<ConnectResult>().runWith(block = PermissionDeniedConnectCallback.INSTANCE)
        }

        if (connectTask != null) {
            return PendingResult<ConnectResult>().runWith(block = ConnectingBusyConnectCallback.INSTANCE)
        }

        // The task clears itself on completion, so a new connection is allowed only after the
        // previous result completes.
        connectTask = WifiConnectManager(directConnect).apply { result().onComplete { connectTask = null } }
        // Auto-connect is turned off before this connection starts.
        KernelContext.get().setAutoConnect(false)

        return connectTask!!.result().runWith {
            connectTask?.connectBySystem(wifi)
        }
    }

    /**
     * Same guards as systemConnect: permissions first, then one connect task at a time. A
     * rejection emits an empty ConnectResult and completes instead of failing.
     */
    fun startConnect(
        wifi: CapabilityProvider,
        password: ClientOrServerPassword,
        keyMode: WIFI_KEY_MODE?
    ): PendingResult<ConnectResult> {
        if (!PermissionManager.get(AppContext.getApplication()).hasPermissions(requiredPermissions())) {
            PermissionManager.get(AppContext.getApplication()).requestPermissions(requiredPermissions())
            return PendingResult<ConnectResult>().runWith(block = PermissionDeniedCallback.INSTANCE)
        }

        if (connectTask != null) {
            return PendingResult<ConnectResult>().runWith(block = ConnectingBusyCallback.INSTANCE)
        }

        connectTask = WifiConnectManager(directConnect).apply { result().onComplete { connectTask = null } }
        KernelContext.get().setAutoConnect(false)

        return connectTask!!.result().runWith {
            connectTask?.connect(wifi, password, keyMode)
        }
    }
    //endregion

    private class UserStateErrorCallback : (PendingResult<Boolean>) -> Unit {
        override fun invoke(result: PendingResult<Boolean>) {
            Logger.warn("wifi", "用户状态异常，请重启" + AppInfoProvider.get(AppContext.getApplication()).appName + "或稍后再试")
            result.fail()
        }

        companion object {
            val INSTANCE = UserStateErrorCallback()
        }
    }

    private class PermissionDeniedCallback : (PendingResult<ConnectResult>) -> Unit {
        override fun invoke(result: PendingResult<ConnectResult>) {
            Logger.warn("wifi", "权限不满足")
            result.emit(ConnectResult())
            result.complete()
        }

        companion object {
            val INSTANCE = PermissionDeniedCallback()
        }
    }

    private class ConnectingBusyCallback : (PendingResult<ConnectResult>) -> Unit {
        override fun invoke(result: PendingResult<ConnectResult>) {
            Logger.warn("wifi", "正在连接中")
            result.emit(ConnectResult())
            result.complete()
        }

        companion object {
            val INSTANCE = ConnectingBusyCallback()
        }
    }

    private class EmptyConnectResultCallback : (PendingResult<ConnectResult>) -> Unit {
        override fun invoke(result: PendingResult<ConnectResult>) {
            result.emit(ConnectResult())
            result.complete()
        }

        companion object {
            val INSTANCE = EmptyConnectResultCallback()
        }
    }

    private class PermissionDeniedConnectCallback : (PendingResult<ConnectResult>) -> Unit {
        override fun invoke(result: PendingResult<ConnectResult>) {
            Logger.warn("wifi", "权限不满足")
            result.emit(ConnectResult())
            result.complete()
        }

        companion object {
            val INSTANCE = PermissionDeniedConnectCallback()
        }
    }

    private class ConnectingBusyConnectCallback : (PendingResult<ConnectResult>) -> Unit {
        override fun invoke(result: PendingResult<ConnectResult>) {
            Logger.warn("wifi", "正在连接中")
            result.emit(ConnectResult())
            result.complete()
        }

        companion object {
            val INSTANCE = ConnectingBusyConnectCallback()
        }
    }

    private class ForgetSuggestionCallback : (ScanResultItem) -> Boolean {
        override fun invoke(it: ScanResultItem): Boolean {
            it.status().setSystemSaved(false)
            return true
        }

        companion object {
            val INSTANCE = ForgetSuggestionCallback()
        }
    }

    private class ForgetLegacyCallback : (ScanResultItem) -> Boolean {
        override fun invoke(it: ScanResultItem): Boolean {
            it.status().setSystemSaved(false)
            return true
        }

        companion object {
            val INSTANCE = ForgetLegacyCallback()
        }
    }

    private class ForgetSuccessCallback : (ScanResultItem) -> Boolean {
        override fun invoke(it: ScanResultItem): Boolean {
            it.status().setSystemSaved(false)
            return true
        }

        companion object {
            val INSTANCE = ForgetSuccessCallback()
        }
    }

    private class OpenWifiSettingsAction : () -> Unit {
        override fun invoke() {
            AppContext.getApplication().currentActivity().get()?.startActivity(
                Intent(
                    Settings.ACTION_WIFI_SETTINGS
                )
            )
        }

        companion object {
            val INSTANCE = OpenWifiSettingsAction()
        }
    }

    private class UserStateErrorNotifier : (PendingResult<Boolean>) -> Unit {
        override fun invoke(result: PendingResult<Boolean>) {
            Logger.warn("wifi", "用户状态异常，请重启" + AppInfoProvider.get(AppContext.getApplication()).appName + "或稍后再试")
            result.fail()
        }

        companion object {
            val INSTANCE = UserStateErrorNotifier()
        }
    }

    /**
     * TypeToken subclasses keep the generic type at runtime so the parser can build a List<String>
     * or the model type.
     */
    private class StringPairResponseType : JsonTypeToken<StringPair>()
    private class PasswordListResponseType : JsonTypeToken<List<String>>()
    private class SecondPasswordListResponseType : JsonTypeToken<List<String>>()
    private class ScanRecordResponseType : JsonTypeToken<ScanRecordResult>()

    companion object {
        private fun scanAndUpload(manager: WifiConnectionManager, wifiScanInfo: CapabilityProvider, result: PendingResult<Boolean>, password: String, lastInputPassword: WifiRecord?) {
            result.emit(
                manager.apiClient.uploadPassword(
                    ApiJson.codec.toJson(ReportMapper.sessionInfo(wifiScanInfo)), ApiJson.codec.toJson(
                        DeviceInfoProvider.get(
                            AppContext.getApplication()
                        ).info()
                    ), ApiJson.codec.toJson(WifiEnvironment().apply {
                        setScans(WifiScanManager.getSortedWifis().map { item ->
                            ReportMapper.scanInfo(item.scanResult())
                        })
                        setEnvironments(ApiFactory.get(AppContext.getApplication()).environmentInfos()
                            .map { item ->
                                ReportMapper.environmentInfo(item)
                            })
                    }), password, lastInputPassword?.password() == password
                )
            )
            result.complete()
        }
    }
}
