/*
 * Keeps a cache of nearby Wi-Fi routers, one entry per SSID, built from system scan results, and
 * publishes added, removed and updated routers through scanFlow. Scan-result broadcasts, explicit
 * scan requests and the router-store callback all end in scan(), which queues handleScanResults on
 * the single worker; network events queue refreshRouter on the same worker. handleScanResults
 * merges results per SSID, diffs them against the previous cache, replaces the cache and emits the
 * diff. It then re-derives the connected flag and queues notifyRouterChanges, which hands the
 * routers to the Wi-Fi ScanResultStore and emits the flag changes that follow. Receivers and
 * listeners are registered once, in init, on first access to the object.
 */
package com.dalvenix.link.feature.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.text.format.Formatter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration.Companion.seconds
import unnamed.AdConfigProvider
import unnamed.ApplicationHolder
import unnamed.Cancelable
import unnamed.CapabilityProvider
import unnamed.ConfigFactory
import unnamed.ConnectStateFlow
import unnamed.CoroutineScopes
import unnamed.FlagState
import unnamed.executor
import unnamed.ForEachUtils
import unnamed.LocalStores
import unnamed.Logger
import unnamed.MapUtils
import unnamed.ModuleType
import unnamed.NetworkStatsObserver
import unnamed.NetworkInfoProvider
import unnamed.ScanResultBinder
import unnamed.ScanResultInfo
import unnamed.ScanResultItem
import unnamed.ScanResultStore
import unnamed.ScanUpdate
import unnamed.ServiceRegistry
import unnamed.ServiceHolder
import unnamed.StorageRegistry
import unnamed.Timeout
import unnamed.WifiKey
import unnamed.WifiKeyFactory
import unnamed.connectedInfo
import unnamed.WifiRegistry
import unnamed.WifiScanResult
import unnamed.WifiState
import unnamed.onResult
import unnamed.postDelayed
import unnamed.runWithTimeout
import unnamed.scheduleOnMain

/**
 * @Description 全局WiFi扫描器V2
 */
object GlobalWifiScannerV2 {

    // 扫描相关
    private var scanJob: Cancelable? = null

    /**
     * Set to true by startGlobalScan and not reset anywhere here, so every later startGlobalScan
     * call goes straight to startScan.
     */
    private var scanning = false

    /** Scans, refreshes and their notifications run one after another, so their updates reach listeners in order. */
    private val worker = Executors.newSingleThreadExecutor()


    // 存储管理 - 分层设计
    private val scannedWifiByKey =
        ConcurrentHashMap<WifiKey, CapabilityProvider>() // Key: WifiKey
    /**
     * Keyed by SSID, so several WifiKeys sharing one SSID end up as a single entry, the one chosen
     * by the merge in handleScanResults. It is written on the scanner's worker and read from listeners,
     * hence the concurrent map.
     */
    private val routerInfoByKey =
        ConcurrentHashMap<String, ScanResultItem>() // Key: SSID（业务Key）, Value: RouterInfo
    /**
     * Every emission carries the routers that changed plus the whole cache as current, so a
     * listener can rebuild its list from a single update.
     */
    private val scanFlow = ConnectStateFlow<ScanUpdate>()

    // 配置参数
    private var scanTimeout: Timeout = Timeout(120.seconds, 4)
    private var scanInterval: Timeout = Timeout(5.seconds)
    /**
     * Guards refreshRouter: getAndSet(true) lets one run through, and later callers return until
     * it is set back to false at the end of that run.
     */
    private val refreshing = AtomicBoolean(false)

    /**
     * Runs once, on first access to the object; the listeners below call updateConnected and
     * refreshAsync from whatever thread they are called on.
     */
    init {
        val ctx = ApplicationHolder.applicationContext(ApplicationHolder.application)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Only asks the router store for results; scan() then moves their processing onto
                // the worker.
                autoScan()
            }
        }
        val filter = IntentFilter()
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        ctx.registerReceiver(receiver, filter)

        // 监听WiFi状态变化
        WifiState.manager().addListener { enabled, _ -> updateConnected(enabled) }

        // 监听网络状态变化
        NetworkInfoProvider.get(ApplicationHolder.application).events().addListener { _, _ ->
            refreshAsync()
        }
    }

    /**
     * 获取扫描流
     */
    fun getScanFlow(): ConnectStateFlow<ScanUpdate> = scanFlow


    /**
     * 开始全局扫描
     */
    fun startGlobalScan() {
        // A scan is already under way, so the delayed start and the reset are skipped and only a
        // system scan is triggered.
        if(scanning)
        {
            Logger.warn("wifi", "全局扫描中")
            startScan()
            return
        }
        scanning = true
        scanFlow.reset()
        // The first scan waits for the scanDelay from the ad config; the handle is kept in
        // scanJob.
        scanJob = scheduleOnMain(ConfigFactory.
            of(AdConfigProvider.get(ApplicationHolder.application)).
            scanDelay()) {

            // If Wi-Fi is off when the delay ends, no scan is made at all.
            if (!WifiState.isEnabled()) return@scheduleOnMain
            Logger.debug("wifi", "执行自动扫描")

            startScan()
        }

        Logger.info("wifi", "全局开始扫描")
    }


    /**
     * 开始系统扫描
     * 扫描到结果后会触发scanFlow
     */
    fun startScan() {
        Logger.debug("wifi", "手动激发一下扫描同步")
        // Besides the broadcast path, autoScan is posted here, so the router store's results are
        // read again after this request.
        postDelayed { autoScan() }
        var result = false
        // result stays false unless the inner block runs and startScan returns true, so a timeout
        // is logged as a failure.
        runWithTimeout(scanTimeout) {
            runWithTimeout(scanInterval) {
                result = scopeOf().startScan()
            }
        }
        Logger.info(
            "wifi",
            "系统扫描启动: ${if (result) "成功" else "失败"}",
        )
    }

    /**
     * 清空缓存
     */
    fun clearCache() {

        // Nothing is emitted here; the next scan reports every router as added, because the cache
        // is empty.
        scannedWifiByKey.clear()
        routerInfoByKey.clear()
    }


    /**
     * 自动扫描方法
     */
    fun autoScan() {
        if (!WifiState.isEnabled()) return
        scopeOf().routerStore().onResult { list->
            scan(list)
        }
    }

    /**
     * 刷新路由器列表
     */
    fun refreshRouter() {
        if (refreshing.getAndSet(true)) {
            Logger.debug("wifi", "扫描列表的状态正在更新中")
            return
        }
        // The flags are copied before the store sees the items, so changes it makes to them in
        // place show up in the comparison below.
        val old = routerInfoByKey.values.toList()
        val flagBefore = mutableMapOf<CapabilityProvider, FlagState>()
        old.forEach { item ->
            flagBefore[item.provider] = FlagState().apply { copyFrom(item.flags) }
        }
        val serviceRegistry =
            ServiceRegistry.from(ApplicationHolder.application)
        val scanResultStore: ScanResultStore =
            serviceRegistry.get(ModuleType.WIFI.uuid)!! as ScanResultStore
        scanResultStore.replaceAll(old)

        val updated = mutableListOf<ScanResultItem>()
        // Only routers that are in the snapshot (looked up by provider) and whose flags changed
        // are reported; a router added since the snapshot has no entry and is skipped.
        routerInfoByKey.values.forEach { current ->
            val b = flagBefore[current.provider]
            if (b != null && b != current.flags) {
                updated.add(current)
            }

        }

        if (updated.isNotEmpty()) {
            scanFlow.emit(
                ScanUpdate(
                    updated = updated,
                    current = routerInfoByKey.values.toList()
                )
            )
        }
        // This pass compares against the same snapshot, so a router already reported above is
        // reported again. For example, a router whose lock flag flipped during replaceAll appears
        // in both updates when needsRefresh returns true.
        if (scanResultStore.needsRefresh(old)) {
            val newly = mutableListOf<ScanResultItem>()
            routerInfoByKey.values.forEach { current ->
                val b = flagBefore[current.provider]
                if (b != null && b != current.flags) {
                    newly.add(current)
                }
            }

            if (newly.isNotEmpty()) {
                scanFlow.emit(
                    ScanUpdate(
                        updated = newly,
                        current = routerInfoByKey.values.toList()
                    )
                )
            }

        }
        // Reached only when no step above throws; until then, other refreshes return early.
        refreshing.set(false)
    }

    /**
     * 更新路由器,如果 remap 返回 true 则通知更新
     */
    fun updateRouterIf(ssid: String, remap: (ScanResultItem) -> Boolean) {
        // remap gets the cached item itself and may change it in place; only a true result sends
        // an update, and an unknown SSID does nothing.
        routerInfoByKey[ssid]?.let { router ->
            if (remap(router)) {
                scanFlow.emit(
                    ScanUpdate(
                        updated = listOf(router),
                        current = routerInfoByKey.values.toList()
                    )
                )
            }
        }
    }

    /**
     * 获取当前的路由器信息
     */
    fun routerInfos(): Map<String, ScanResultItem> = MapUtils.unmodifiable(routerInfoByKey)

    /**
     * Stores every valid result, one per WifiKey and not merged per SSID, on the application
     * executor so the worker is not held up.
     */
    private fun saveRouters(routers: Map<WifiKey, ScanResultInfo>) {
        // 存入本地存储
        LocalStores.of(StorageRegistry.from(ApplicationHolder.application).scanStorage())
            .saveAll(routers.values.toList())
    }

    private fun scopeOf() = CoroutineScopes.wifiClient(ApplicationHolder.applicationContext(ApplicationHolder.application))

    /**
     * Work is moved onto the scanner's worker, off the broadcast or callback thread.
     */
    fun scan(scanRouters: List<WifiScanResult>) {
        // Results arrive on broadcast or callback threads; queuing them keeps scans and refreshes
        // in arrival order on one thread.
        worker.execute {
            handleScanResults(scanRouters)
        }
    }

    /**
     * The network-event listener calls this, so a refresh queues behind any scan already pending.
     */
    fun refreshAsync() {
        worker.execute {
            refreshRouter()
        }
    }

    // ==================== 私有方法 ====================

    private fun handleScanResults(scanRouters: List<WifiScanResult>) {
        // 去重，缓存本次扫描到的全部的WiFi列表
        Logger.debug("wifi", "系统扫描出: ${scanRouters.size} 个wifi")
        // An empty scan reports every cached router as removed, with an empty current list, and
        // clears the cache. The copy is taken before the clear, so the removed list survives it.
        // No connected update and no store notification follow in this case.
        if(scanRouters.isEmpty())
        {
            // 发送更新通知
            scanFlow.emit(
                ScanUpdate(
                    removed =ForEachUtils.copyOf(routerInfoByKey).values.toList(),
                    current = emptyList()
                ),
            )
            routerInfoByKey.clear()
            return
        }
        val scanResults = mutableMapOf<WifiKey, ScanResultInfo>()
        scanRouters.forEach {
            val key = WifiKeyFactory.from(it)
            val scanResultInfo = WifiRegistry.instance().createScanResultInfo(key)
            ScanResultBinder.bind(scanResultInfo, it)
            // Results whose key has an empty SSID are dropped before caching and saving; two
            // results with equal WifiKeys leave only the later one in scanResults.
            if (scanResultInfo.key().ssid.isEmpty()) return@forEach
            scanResults.put(scanResultInfo.key(), scanResultInfo)
        }

        Logger.debug("wifi", "系统扫描出有效的: ${scanResults.size} 个wifi")

        if (scanResults.isNotEmpty()) {
            // Saving happens only when at least one valid result is left.
            ApplicationHolder.application.executor.execute { saveRouters(scanResults) }
        }


        // 合并各个WifiKey相同的ssid，只更新信号强度最强的信息
        val mergedRouters = mutableMapOf<String, ScanResultItem>()

        // Example: two results for SSID Home with signals -70 and -55. If -70 comes first, -55
        // replaces it with a new item built from its own key; if -55 comes first, -70 is merged
        // into it through mergeWith. With equal signals, the higher version replaces the entry,
        // and an equal version merges.
        scanResults.forEach { (wifiKey, scanResultInfo) ->
            val existingRouter = mergedRouters[wifiKey.ssid]
            if (existingRouter != null) {
                // 根据信号强度决定更新策略
                val shouldReplace = when {
                    // 新路由器信号更强 -> 替换
                    existingRouter.signal() < scanResultInfo.signal() -> {
                        true
                    }
                    // 信号强度相同 -> 根据版本号决定
                    existingRouter.signal() == scanResultInfo.signal() -> {
                        existingRouter.version() < scanResultInfo.version()
                    }
                    // 已有路由器信号更强 -> 合并
                    else -> {
                        false
                    }
                }

                if (shouldReplace) {
                    // The stronger result becomes the entry, its key (BSSID) included.
                    mergedRouters[wifiKey.ssid] = (WifiRegistry.instance().createRouterInfo(wifiKey) as ScanResultItem).apply { replaceWith(scanResultInfo) }
                } else {
                    existingRouter.mergeWith(scanResultInfo)
                }
            } else {
                // A fresh item is created per scan instead of reusing the cached one. Of the cached
                // flags only the connected one is carried over (below); updateConnected then takes it from the system.
                val routerInfo = WifiRegistry.instance().createRouterInfo(wifiKey) as ScanResultItem
                routerInfo.replaceWith(scanResultInfo)
                mergedRouters[wifiKey.ssid] = routerInfo
            }
        }

        // 分类处理：新增的
        val newScanResults = mutableMapOf<String, ScanResultItem>()
        // 分类处理：移除的
        val removedScanResults = mutableMapOf<String, ScanResultItem>()
        // 更新的路由器
        val modifyScanResults = mutableMapOf<String, ScanResultItem>()

        // 识别新扫描的路由器
        mergedRouters.forEach { (ssid, routerInfo) ->
            // 找出之前落地扫描中没有的路由器
            if (!routerInfoByKey.containsKey(ssid)) {
                // New entries are the merged items; modifyScanResults holds the old cached item
                // instead.
                newScanResults[ssid] = routerInfo
            } else {
                modifyScanResults[ssid] = routerInfoByKey[ssid]!!
            }
        }

        // 识别移除的路由器
        routerInfoByKey.forEach { (ssid, routerInfo) ->
            // 找出当前扫描中没有的路由器
            if (!mergedRouters.containsKey(ssid)) {
                // Removed entries are the old cached items, since no merged item exists for their
                // SSID.
                removedScanResults[ssid] = routerInfo
            }
        }

        // 更新路由器信息
        mergedRouters.forEach { (ssid, router) -> router.flags.isConnected = routerInfoByKey[ssid]?.flags?.isConnected == true }
        // The connected flags were copied from the old cache just above, before this clear,
        // because the lookup by SSID needs the previous contents. updateConnected at the end
        // checks them against the system.
        routerInfoByKey.clear()
        routerInfoByKey.putAll(mergedRouters)

        // If every result had an empty SSID, mergedRouters is empty: the cache becomes empty, all
        // old routers are reported removed, and the store is not notified.
        if (mergedRouters.isNotEmpty()) {
            // 通知路由器发生了扫描变化
            worker.execute {
                // Runs on the worker after this scan, so the added/removed update below is emitted first.
                notifyRouterChanges(mergedRouters)
            }
        }
        Logger.info("wifi", "处理扫描结果: 添加 ${newScanResults.size}, 移除 ${removedScanResults.size}, 现有: ${routerInfoByKey.size}")

        // 发送更新通知
        scanFlow.emit(
            ScanUpdate(
                added = newScanResults.values.toList(),
                removed = removedScanResults.values.toList(),
                current = routerInfoByKey.values.toList()
            ),
        )
        // Runs after the added/removed update, so a new router's connected state can arrive as a
        // separate updated update.
        updateConnected(WifiState.isEnabled())
    }

    /**
     * Marks as connected the cached router the system is connected to (none with Wi-Fi off). Called by the
     * Wi-Fi state listener and after each scan's merge, so a network joined before the scan that first lists
     * it is marked too.
     */
    private fun updateConnected(enabled: Boolean) {
        // Collects only routers whose connected flag flipped, so nothing is emitted when no
        // state changed. With Wi-Fi off, no router is connected.
        val updateRouters = mutableMapOf<String, ScanResultItem>()

        // 立即更新所有路由器的连接状态
        routerInfoByKey.forEach { (key, router) ->
            val beforeRouter = router.flags.isConnected
            // 根据路由器的WifiKey判断当前是否已连接
            val afterRouter = enabled && router.routerId().connectedInfo() != null

            // Only flips are recorded, which keeps the update limited to routers whose state
            // really changed.
            if (beforeRouter != afterRouter) {
                router.flags.isConnected = afterRouter
                updateRouters[key] = router
            }
        }
        if (updateRouters.values.isNotEmpty()) {
            // 通知UI更新
            getScanFlow().emit(
                ScanUpdate(
                    updated = updateRouters.values.toList(),
                    current = routerInfoByKey.values.toList()
                )
            )
            // The tool service's connection listeners get the connected Wi-Fi (null: none).
            // Its link speed and address (the IP the safe check shows) are the system's connection info.
            val connected = routerInfoByKey.values.firstOrNull { it.flags.isConnected }
            // Link speed and address are filled in only when a connected router exists and the
            // system still returns its connection info.
            connected?.routerId()?.connectedInfo()?.let {
                connected.linkSpeed = it.info.linkSpeed
                connected.ipAddress = Formatter.formatIpAddress(it.ipAddress)
            }
            // When no cached router is connected, setCurrentWifi receives null.
            ServiceHolder.getService().setCurrentWifi(connected?.let { NetworkStatsObserver().apply { updateFromWifiInfo(it); updateFromSavedWifi(it) } })
        }
    }

    /**
     * 路由器发生变化，通知各订阅方
     */
    private fun notifyRouterChanges(mergedRouters: Map<String, ScanResultItem>) {
        // By the time this runs, a later scan may have replaced the cache; the providers recorded
        // here limit the comparison to the items from this merge.
        val flagBefore = mutableMapOf<CapabilityProvider, FlagState>()
        mergedRouters.forEach { (ssid, routerInfo) ->
            flagBefore[routerInfo.provider] = FlagState().apply { copyFrom(routerInfo.flags) }
        }

        val serviceRegistry =
            ServiceRegistry.from(ApplicationHolder.application)
        val scanResultStore: ScanResultStore =
            serviceRegistry.get(ModuleType.WIFI.uuid)!! as ScanResultStore
        scanResultStore.replaceAll(mergedRouters.values.toList())

        val updated = mutableListOf<ScanResultItem>()
        routerInfoByKey.values.forEach { current ->
            val b = flagBefore[current.provider]
            if (b != null && b != current.flags) {
                updated.add(current)
            }

        }

        if (updated.isNotEmpty()) {
            scanFlow.emit(
                ScanUpdate(
                    updated = updated,
                    current = routerInfoByKey.values.toList()
                )
            )
        }
        // As in refreshRouter, this second pass compares against the same snapshot, so routers
        // changed by replaceAll are reported again when needsRefresh returns true.
        if (scanResultStore.needsRefresh(mergedRouters.values.toList())) {
            val newly = mutableListOf<ScanResultItem>()
            routerInfoByKey.values.forEach { current ->
                val b = flagBefore[current.provider]
                if (b != null && b != current.flags) {
                    newly.add(current)
                }

            }

            if (newly.isNotEmpty()) {
                scanFlow.emit(
                    ScanUpdate(
                        updated = newly,
                        current = routerInfoByKey.values.toList()
                    )
                )
                // Once subscribers are notified, changed routers flagged as router and not locked
                // are reported as free Wi-Fi found.
                newly.forEach { router->
                    if( router.flags.isRouter && ! router.flags.isLocked  ){
                        // Reached only for routers in the second pass, and only when they are
                        // flagged as a router and not locked.
                        scanResultStore.onFreeWifiFound(router.routerId())
                    }
                }
            }

        }
    }



}
