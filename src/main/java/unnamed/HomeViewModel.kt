/*
 * Holds the home screen's Wi-Fi list and status flags as LiveValue fields, fed by a scan
 * subscription, a connection-change stream, a network-state observer and a Wi-Fi switch listener
 * that are set up at construction and released in onCleared. Scan results go through scanWifi into
 * rebuildItemList, which merges, dedupes, sorts and decorates the shared items list before
 * postItemsIfNeeded publishes it. Publishing and scanning happen only while wifiEnabled and
 * permissionGranted both hold; otherwise clearItemsIfAllowed empties the list. Connection and
 * network events pass through onConnectionChanged and onNetworkChanged to postNetworkAvailable,
 * which may start a portal check through checkNetwork. Delayed main-looper tasks keep the loading
 * state visible for a minimum time and drop stale entries.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.dalvenix.R
import com.dalvenix.tutu_monitor.api.generate.bd.BdNetworkErrorEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdPermissionEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdShareEvent
import com.dalvenix.tutu_monitor.api.generate.bd.BdShareSuccessEvent
import com.dalvenix.ui.launcher.TuTuApp

class HomeViewModel : BaseViewModel() {
    private val TAG = "HomeViewModel"
    /**
     * Set to the tool options while the connected Wi-Fi is valid and to the setting options when
     * it is invalid or nothing is connected.
     */
    val wifiList = LiveValue<List<JumpLink?>?>()
    val itemList = LiveValue<List<WifiItem>>()
    val connectedWifi = LiveValue<WifiListItem?>()
    val resultCount = LiveValue<Int?>()
    /**
     * Stays null until setWifiEnabled first runs; the switch listener ignores changes while it is
     * null, and setWifiEnabled uses the null to let its first call through.
     */
    val wifiEnabledState = LiveValue<Boolean?>()
    val permissionState = LiveValue<Boolean?>()
    val mobileDataOpen = LiveValue<Boolean?>()
    val locationEnabled = LiveValue<Boolean?>()
    val networkAvailable = LiveValue<Boolean?>()
    val scanning = LiveValue<Boolean?>()
    val adVisible = LiveValue<Boolean?>()

    private var wifiEnabled = false
    private var permissionGranted = false

    /**
     * Set when a new Wi-Fi connects while the network is unavailable; once the network becomes
     * usable, or a portal check returns false, it is cleared and setConnectedWifi runs again.
     */
    private var needsRecheck = false

    private var forceRefresh = false

    private val shortDelay = 1000L

    /**
     * The single mutable list that every rebuild, removal and clear works on; itemList is given
     * this same instance each time it is published.
     */
    private val items: ArrayList<WifiItem> = ArrayList<WifiItem>()
    /**
     * Saved-password Wi-Fi entries queued by delayRemoveData for removal; rebuildItemList takes
     * back out any that a scan delivers again, so only entries not seen again are removed.
     */
    private val expiredItems: MutableSet<WifiListItem?> = HashSet<WifiListItem?>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Posted 9000 ms after a finished scan with no results and cancelled when the next finished
     * scan arrives; if it runs, it drops every Wi-Fi entry without a saved password.
     */
    private val resetTask = Runnable {
        LogHelper.logWarn(TAG, ": clear task")
        rebuildItemList(true, null)
    }

    /**
     * At most one pending portal-check callback; while it is set, later checkNetwork calls reuse
     * it, so its result applies to the Wi-Fi of the call that created it.
     */
    private var networkCheckCallback: ((Boolean?) -> Unit)? = null
    /**
     * Time when the loading state was shown, used to keep it visible for at least
     * networkCheckDelay.
     */
    private var lastCheckTime: Long = 0

    private val networkCheckDelay = 1000L

    private val hideLoadingTask = Runnable { scanning.setValue(false) }

    private val removeDelay = 3000L

    /**
     * Created by the first scanWifi call; later calls only re-trigger the scan, and the results
     * arrive on this subscription.
     */
    private var scanDisposable: Cancelable? = null
    private val networkDisposable: Cancelable
    private val networkStateListener: ResponseCallback<ReportInfo>

    /**
     * The home follows the Wi-Fi switch while it shows: off empties the list and offers to turn it on, on scans
     * again. The flow hands its last value over at once; until the panel has taken the switch (refreshState,
     * after the permission), that is left to the panel.
     */
    private val wifiStateListener = WifiState.manager().addListener { _, _ ->
        if (wifiEnabledState.getValue() != null) setWifiEnabled(WifiState.isEnabled())
    }

    /**
     * With clearWifi true, Wi-Fi entries without a saved password are dropped before ls is merged
     * in. Example with empty items and ls = [A score 5, B score 9]: sorted to [B, A]; with only 2
     * entries no placeholder is added; the description and provider are appended; size 2 removes
     * one random FAQ and appends the rest.
     */
    private fun rebuildItemList(clearWifi: Boolean, ls: List<WifiListItem>?) {
        // 1. 清理旧数据（移除描述项、FAQ 项及新数据中已包含的项）
        val it = items.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item is WifiDescriptionItem || item is FaqWifiItem || (ls != null && ls.contains(
                    item
                ))
            ) {
                it.remove()
            } else if (clearWifi && item is WifiListItem && !(item as WifiListItem).hasSavedPasswordFlag()) {
                it.remove()
            }
        }

        // 2. 找出当前列表中原有的 Placeholder / Provider
        val placeholderIndex = items.indexOfFirst { it is PlaceholderItem }
        // Only one existing placeholder and one provider are lifted out, so they can be put back
        // at their fixed places after sorting; new ones are made when none exist.
        val placeholder: WifiItem? =
            if (placeholderIndex >= 0) items.removeAt(placeholderIndex) else PlaceholderItem()

        val providerIndex = items.indexOfLast { it is WifiCountProvider }
        val provider: WifiItem? =
            if (providerIndex >= 0) items.removeAt(providerIndex) else WifiCountProvider()

        // 3. 插入新数据
        if (ls != null) {
            // Entries a scan re-delivers must not be removed by a pending delayRemoveData task.
            expiredItems.removeAll(ls)
            items.addAll(ls)
        }

        val uniqueItems: ArrayList<WifiItem> = ArrayList<WifiItem>()
        val seen: MutableSet<Any?> = HashSet<Any?>()

        for (item in items) {
            // Wi-Fi entries are keyed by ssid and other entries by themselves; the first
            // occurrence wins, so an older entry with the same ssid that is not equal to the new
            // one keeps its place.
            val uniqueKey = (if (item is WifiListItem) item.ssid else item)
            if (seen.add(uniqueKey)) {
                uniqueItems.add(item)
            }
        }
        items.clear()
        items.addAll(uniqueItems)
        // The comparator puts Wi-Fi entries first by descending score, and the stable sort keeps
        // the other entries in their existing order behind them.
        items.sortWith(Comparator { obj1: WifiItem, obj2: WifiItem ->
            ItemComparator(
                obj1,
                obj2
            )
        })
        // Counted before the extras are added, so it excludes the description, FAQ, placeholder
        // and provider entries.
        val size = items.size
        // The placeholder sits after the first two entries and is added only when more than two
        // entries exist.
        if (items.size > 2 && items.get(2) !is PlaceholderItem) {
            items.add(2, placeholder!!)
        }

        if (items.size > 0) {
            items.add(WifiDescriptionItem(TuTuApp.getInstance().resources.getString(R.string.map_wifi)))
        }
        if (items.size > 0) {
            items.add(provider!!)
        }
        // Shows fewer FAQ entries as the list grows: size 1 keeps all of them, and size 4 removes
        // three at random.
        if (size in 1..4) {
            val faqItems = WifiMenuOptions.getFaqItems().toMutableList()
            for (i in 1 until size) {
                faqItems.removeAt(RandomGenerator.nextInt(faqItems.size))
            }
            for (faq in faqItems) {
                items.add(FaqWifiItem(faq))
            }
        }

        postItemsIfNeeded()
    }

    fun resetAdViews() {
        LogHelper.logWarn(TAG, "onBindViewHolder updateAdView: ")

        // Each LazyView entry is marked as not rendered and not exposed, and any attached view is
        // dropped and marked not ready; the list is not republished here.
        val it = items.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (item is LazyView) {
                (item as LazyView).setRendered(false)
                (item as LazyView).setExposed(false)
                if ((item as LazyView).hasView()) {
                    (item as LazyView).setView(null)
                    (item as LazyView).setViewReady(false)
                }
            }
        }
    }

    init {
        LogHelper.logWarn(TAG, "init: $this")
        // The connection stream and the network observer are bound here and released in onCleared;
        // the initial state is the tool options, a result count of -1, and the mobile-data and GPS
        // states read once.
        networkDisposable = ServiceHolder.getService().connectionChanges().observeOn(MainScheduler.mainThread())
            .subscribe { connected: WifiListItem ->
                onConnectionChanged(connected)
            }

        networkStateListener = NetworkInfoProvider.from(ApplicationUtil.getApplication()).networkState()
            .observe { _, _ ->
                onNetworkChanged()
            }
        wifiList.setValue(WifiMenuOptions.getToolOptions())
        setResultCount()
        mobileDataOpen.setValue(NetworkStateChecker.isMobileOpen())
        locationEnabled.setValue(LocationUtil.isGpsEnabled(TuTuApp.getInstance()))
    }

    private val refreshViewTask = Runnable { clearViewState() }

    val currentWifi: WifiListItem?
            /**
     * 获取当前连接的Wi-Fi信息
     */
            get() = ServiceHolder.getService().getCurrentWifi()

    private fun cancelNetworkCheck() {
        // networkCheckCallback is unregistered but not nulled, so the next checkNetwork registers
        // the same callback again; the loading state is hidden at once and any delayed hide is
        // dropped.
        WebPortalChecker.removeCallback(networkCheckCallback)
        scanning.setValue(false)
        mainHandler.removeCallbacks(hideLoadingTask)
    }

    private fun refreshMobileDataState() {
        val open = NetworkStateChecker.isMobileOpen()
        LogHelper.logWarn(
            TAG, "getMobileIsOpen: " + open + " "
        )
        // Publishes only on a change, so observers are not notified again for the same state.
        if (open != mobileDataOpen.getValue()) {
            mobileDataOpen.setValue(open)
        }
    }

    private fun removeStaleItems() {
        // Both flags are read once before the loop: if the first two entries are not both Wi-Fi,
        // the placeholder goes, and if the first entry is not Wi-Fi (including an empty list), the
        // description and count provider go too.
        val firstIsWifi = items.firstOrNull() is WifiListItem
        val second =
            if (items.size >= 2) items.get(1) else null // 可能为 null
        val secondIsWifi = second is WifiListItem

        val it = items.iterator()
        while (it.hasNext()) {
            val item = it.next()
            if (!firstIsWifi || !secondIsWifi) {
                if (item is PlaceholderItem) {
                    it.remove()
                }
                if (!firstIsWifi && (item is WifiDescriptionItem || item is WifiCountProvider)) {
                    it.remove()
                }
            }
        }
    }

    /*
   网络不可用
   当前wifi有效时 进行网页验证
  */
    fun checkNetwork(wifi: WifiListItem?) {
        LogHelper.logWarn(TAG, "checkNetwork: 网络不可用，开始校验")
        var callback = networkCheckCallback
        if (callback == null) {
            // A false result is handled as the network being usable, and a deferred re-apply of
            // the connected Wi-Fi is run; a true result marks the Wi-Fi as needing web
            // authentication; a null result changes neither.
            callback = { result: Boolean? ->
                LogHelper.logWarn(
                    TAG, "checkNetwork: " + result
                )
                if (wifi != null) {
                    wifi.isCurrent = true
                }
                if (result == false) {
                    postNetworkAvailable(true, false)
                    if (needsRecheck) {
                        needsRecheck = false
                        setConnectedWifi(connectedWifi.getValue())
                    }
                } else if (result == true) {
                    val ocField = if (wifi == null) null else wifi.signalLevelObservable
                    if (ocField != null) {
                        ocField.set(true)
                    }
                    if (wifi != null) {
                        wifi.setWebAuthRequired(true)
                    }
                }

                val currentTime = System.currentTimeMillis()
                val remainingTime = networkCheckDelay - (currentTime - lastCheckTime)

                if (remainingTime > 0) {
                    mainHandler.postDelayed(hideLoadingTask, remainingTime)
                } else {
                    scanning.setValue(false)
                }
                if (networkAvailable.getValue() == false && result != false) {
                    val ocField = if (wifi == null) null else wifi.signalLevelObservable
                    if (wifi == null || ocField == null || !ocField.get()) {
                        val event = BdNetworkErrorEvent()
                        event.wifiId = if (wifi == null) null else wifi.buildBdWifiId()
                        event.type = if (wifi == null) RoomType.UNKNOWN.value else wifi.categoryValue
                        Analytics.track(event)
                    }
                }
                networkCheckCallback = null
            }
        }
        networkCheckCallback = callback
        WebPortalChecker.addCallback(callback)

        // The callback sets isCurrent, so a Wi-Fi that has already been checked does not show the
        // loading state or restart the timer.
        if (wifi == null || !wifi.isCurrent) {
            scanning.setValue(true)
            lastCheckTime = System.currentTimeMillis()
        } else {
            LogHelper.logWarn(
                TAG, "checkNetwork: 网络已经校验过了"
            )
        }
    }

    /**
     * 投递网络可用状态，网络不可用且当前Wi-Fi有效时开始校验
     */
    private fun postNetworkAvailable(available: Boolean, cancelCheck: Boolean = true) {
        val wifi = ServiceHolder.getService().queryConnectedWifi()
        LogHelper.logWarn(TAG, "postNetworkAvailable: " + wifi)
        // A check starts only when the network is unavailable, the connected Wi-Fi is valid, and
        // it needs a check, is not flagged, or is not yet checked; in every other case the state
        // is posted directly.
        if (!available && wifi != null && wifi.isValid &&
            (wifi.isCheckRequired() || !wifi.signalLevelObservable.get() || !wifi.isChecked)
        ) {
            checkNetwork(wifi)
            networkAvailable.setValue(available)
        } else {
            LogHelper.logWarn(TAG, "postNetworkAvailable: 网络可用或者Wi-Fi无效 " + available)
            // Online: the connected Wi-Fi's portal guide leaves the card.
            if (available && wifi != null) {
                wifi.setWebAuthRequired(false)
                wifi.signalLevelObservable.set(false)
            }
            networkAvailable.setValue(available)
            // The check callback passes false so that its own delayed hide of the loading state is
            // not cut short.
            if (cancelCheck) {
                cancelNetworkCheck()
            }
        }
    }

    private fun reportPermissions() {
        // Records the Wi-Fi, location permission, GPS and Wi-Fi connection states as they are at
        // the time of the call.
        val bdPermissionEvent = BdPermissionEvent()
        bdPermissionEvent.wifi = WifiStateUtil.isWifiOn(TuTuApp.getInstance())
        bdPermissionEvent.location = hasLocationPermission(TuTuApp.getInstance())
        bdPermissionEvent.gps = LocationUtil.isGpsEnabled(TuTuApp.getInstance())
        bdPermissionEvent.wifiConnect = WifiStateUtil.isWifiConnected(TuTuApp.getInstance())
        bdPermissionEvent.type = 1
        Analytics.track(bdPermissionEvent)
    }

    fun clearAdView() {
        LogHelper.logWarn(
            TAG, "onBindViewHolder clearAdView: "
        )
        resetAdViews()
    }

    /*
   接收连接改变的广播
   */
    private fun onConnectionChanged(connectedWifi: WifiListItem) {
        LogHelper.logWarn(
            TAG, ": 连接变化 " + connectedWifi
        )

        // Availability is posted first, so needsRecheck and the later branches see the current
        // state.
        val available = NetworkStateChecker.isWifiAvailable()
        LogHelper.logWarn(
            TAG, "当前网络是否可用 " + available
        )
        postNetworkAvailable(available)
        // A null ssid means nothing is connected: the connected Wi-Fi is cleared and any deferred
        // recheck is dropped.
        if (connectedWifi.ssid == null) {     //当前未连接网络
            LogHelper.logWarn(
                TAG, "当前未连接wifi"
            )
            setConnectedWifi(null)
            needsRecheck = false
            wifiList.setValue(WifiMenuOptions.getSettingOptions())
        } else {
            if (connectedWifi.isValid) {
                wifiList.setValue(WifiMenuOptions.getToolOptions())
            } else {
                wifiList.setValue(WifiMenuOptions.getSettingOptions())
            }
            val ssid = connectedWifi.ssid
            val currentSsid = if (this.connectedWifi.getValue() == null) null else this
                .connectedWifi.getValue()!!.ssid
            // A change is detected by ssid only; with the same ssid, a stored entry that was
            // invalid is still replaced by the new one.
            val sameWifi: Boolean = ssid == currentSsid
            if (!sameWifi) { // 当前连接的Wi-Fi信息改变
                LogHelper.logWarn(
                    TAG, "当前连接的Wi-Fi信息改变"
                )
                setResultCount()
                setConnectedWifi(connectedWifi)
                // Defers re-applying the new Wi-Fi until onNetworkChanged sees the network usable.
                needsRecheck = !available
            } else {        // 当前连接信息没有改变
                if (this.connectedWifi.getValue() != null &&
                    !this.connectedWifi.getValue()!!.isValid
                ) {
                    LogHelper.logWarn(
                        TAG, "当前连接的Wi-Fi信息更新"
                    )
                    setConnectedWifi(connectedWifi)
                } else if (networkAvailable.getValue() == false && available) {        // 当前Wi-Fi信息没有变化，但是网络从不可用变化为可用
                    needsRecheck = false
                    LogHelper.logWarn(
                        TAG, "当前连接的Wi-Fi信息未改变,网络可用状态改变"
                    )
                    setConnectedWifi(connectedWifi)
                } else {
                    LogHelper.logWarn(
                        TAG, "当前连接的Wi-Fi信息未改变"
                    )
                }
            }
        }
    }

    /**
     * 删除无用数据
     */
    private fun delayRemoveData() {
        // Each call queues every saved-password Wi-Fi entry and posts one removal 3000 ms later;
        // the first removal that runs clears the set, so any later ones find it empty unless more
        // entries were queued.
        val collect = items.filterIsInstance<WifiListItem>()
            .filter { o: WifiListItem -> o.hasSavedPasswordFlag() }
        expiredItems.addAll(collect)
        LogHelper.logWarn(
            TAG, "delayRemoveData: add task " + expiredItems.size
        )
        if (!expiredItems.isEmpty()) {
            mainHandler.postDelayed(object : Runnable {
                override fun run() {
                    LogHelper.logWarn(
                        TAG, "移除过期数据 " + expiredItems
                    )
                    items.removeAll(expiredItems.filterNotNull())
                    // After entries are removed, the placeholder, description and provider may no
                    // longer fit the list head.
                    removeStaleItems()
                    expiredItems.clear()
                    postItemsIfNeeded()
                }
            }, removeDelay)
        }
    }

    fun forgetSavedPassword(wifi: WifiListItem) {
        val isForgettingPassword: Boolean? = ServiceHolder.getService().forgetPassword(
            wifi
        )
        // A toast appears only when the service returns true; false or null stay silent.
        if (isForgettingPassword == true) {
            ErrorLog.show(wifi.ssid + "已取消保存")
        }
    }

    override fun onCleared() {
        super.onCleared()
        // stopScan also empties the published list; removeCallbacksAndMessages(null) drops every
        // delayed task before the subscriptions and listeners are released.
        stopScan()
        cancelNetworkCheck()
        mainHandler.removeCallbacksAndMessages(null)
        if (scanDisposable != null) {
            scanDisposable!!.cancel()
        }
        scanDisposable = null
        networkDisposable.cancel()
        networkStateListener.unregister()
        wifiStateListener.unregister()
    }

    val isWifiEnabled: Boolean
        get() = wifiEnabled

    /**
     * Gates both scanning and publishing of the list.
     */
    val isReadyToScan: Boolean
        get() = wifiEnabled && permissionGranted

    val isLastItemNeedsReattach: Boolean
        get() {
            // Reads the published list; false when it is null or empty, or when its last entry is
            // not a LazyView.
            val lastItem =
                if (itemList.getValue() == null) null else itemList.getValue()!!.lastOrNull()
            return if (lastItem is LazyView) lastItem.needsReattach() else false
        }

    /**
     * 接受网络改变的广播
     */
    private fun onNetworkChanged() {
        // When the network is unavailable, the service is asked to refresh. A connected Wi-Fi that
        // differs from the stored one is handled as a connection change first, which also posts
        // availability.
        val available = NetworkStateChecker.isWifiAvailable()

        LogHelper.logWarn(TAG, "网络可用变化：$available")
        if (!available) {
            refreshNetwork()
        }
        val audit = ServiceHolder.getService().queryConnectedWifi()
        if (audit != connectedWifi.getValue()) {
            if (audit != null) {
                LogHelper.logWarn(
                    TAG, "networkChange: 网络变化触发连接信息变化"
                )
                onConnectionChanged(audit)
            }
        }
        postNetworkAvailable(available)
        refreshMobileDataState()
        // Completes the re-apply that onConnectionChanged deferred when a new Wi-Fi connected
        // offline.
        if (available && needsRecheck) {
            needsRecheck = false
            setConnectedWifi(connectedWifi.getValue())
        }
    }

    /**
     * 设置当前连接的Wi-Fi信息
     */
    private fun setConnectedWifi(WifiListItem: WifiListItem?) {
        // A null value unregisters the pending portal-check callback; every call ends with a
        // re-sort of the list through rebuildItemList(false, null).
        connectedWifi.setValue(WifiListItem)
        LogHelper.logWarn(
            TAG, "当前连接信息变化: " + WifiListItem
        )
        if (WifiListItem is NetworkStatsObserver) {
            (WifiListItem as NetworkStatsObserver).observeStats()
        }
        if (WifiListItem == null) {
            WebPortalChecker.removeCallback(networkCheckCallback)
        }

        refreshData()
    }

    /**
     * 清空列表，但是如果已经授权并且WiFi打开则不清空
     */
    private fun clearItemsIfAllowed(): Boolean {
        LogHelper.logWarn(
            TAG, "postEmpty: " + permissionGranted + " "
        )
        // Returns true when the list was emptied and published, and false when scanning is allowed
        // and the list is left as it is.
        if (!permissionGranted || !wifiEnabled) {
            items.clear()
            itemList.setValue(items)
            return true
        }
        return false
    }

    /**
     * 确保列表已投递
     */
    fun ensureListPosted() {
        // Publishes only an empty list, so observers get a first value even when no scan has
        // filled it.
        if (items.isEmpty()) {
            itemList.setValue(items)
        }
    }

    /**
     * 可以扫描时投递列表
     */
    private fun postItemsIfNeeded() {
        if (isReadyToScan) itemList.setValue(items)
    }

    /**
     * 投递列表并开始扫描
     */
    private fun refreshAll() {
        postItemsIfNeeded()
        startScan()
    }

    /**
     * 重新排序列表
     */
    private fun refreshData() {
        LogHelper.logWarn(
            TAG, "refreshData: 重新排序"
        )
        rebuildItemList(false, null)
    }

    /**
     * 推送广告View
     */
    fun showAdItem(item: LazyView) {
        // The whole list is republished whether or not scanning is ready.
        item.setViewReady(true)
        itemList.setValue(items)
    }

    /**
     * 扫描WiFi
     */
    private fun scanWifi(fullScan: Boolean) {
        if (!this.isReadyToScan) {
            return
        }
        // result.first and result.second are a flag and a list; a true flag cancels the pending
        // reset, is passed to rebuildItemList as clearWifi, and refreshes the view state.
        if (scanDisposable == null) {
            scanDisposable = ServiceHolder.getService().scan(fullScan).observeOn(MainScheduler.mainThread())
                .subscribe { result ->
                    LogHelper.logWarn(
                        TAG, "scan: " + result.first + "  " + result.second
                            .size
                    )
                    if (result.first) {
                        mainHandler.removeCallbacks(resetTask)
                    }
                    //没有权限或者wifi没有打开时不更新列表
                    if (!clearItemsIfAllowed()) {
                        //如果扫描完 没有数据，使用之前的数据
                        if (result.first && result.second.isEmpty()) {
                            LogHelper.logWarn(TAG, "scan: 接收到新数据")
                            mainHandler.postDelayed(resetTask, this@HomeViewModel.removeDelay * 3)
                        } else {
                            rebuildItemList(result.first, result.second)
                        }
                    }
                    if (result.first) {
                        refreshViewState()
                    }
                }
        } else {
            // With the subscription already active, saved entries are queued for expiry and the
            // service scans again.
            delayRemoveData()
            ServiceHolder.getService().scan(fullScan)
        }
    }

    fun startScan() {
        scanWifi(false)
    }

    fun startFullScan() {
        scanWifi(true)
    }

    /**
     * 分享WiFi信息
     */
    fun shareWifi(wifi: WifiListItem, code: String?) {
        // The share event is tracked before the request is made; the success event is tracked only
        // when the request reports success, and a null request stops after the first event.
        val shareEvent = BdShareEvent()
        shareEvent.wifiId = wifi.buildBdWifiId()
        Analytics.track(shareEvent)
        val request =
            ServiceHolder.getService().share(wifi, code)
        if (request == null) return
        request.observe { success: Boolean, _ ->
            if (success) {
                val shareEventShare = BdShareSuccessEvent()
                shareEventShare.wifiId = wifi.buildBdWifiId()
                Analytics.track(shareEventShare)
            }
        }
    }

    /**
     * 移除数据
     */
    fun stopScan() {
        LogHelper.logWarn(TAG, "stopScan: ")
        ServiceHolder.getService().stopScan()
        // The scan subscription stays active; only the service scan stops and the list is emptied.
        items.clear()
        itemList.setValue(items)
    }

    fun setForceRefresh(force: Boolean) {
        forceRefresh = force
    }

    fun refreshNetwork() {
        ServiceHolder.getService().refreshNetwork()
    }

    private fun clearViewState() {
    }

    fun refreshViewState() {
        clearViewState()
    }

    fun reportWifi(wifi: WifiListItem) {
        val request =
            ServiceHolder.getService().report(wifi)
        if (request == null) return
        request.observe { success: Boolean, _ -> ReportCallback.showResultToast(success) }
    }

    fun enableWifiScan() {
        ServiceHolder.getService().enableScan(true)
    }

    fun setWifiEnabled(enabled: Boolean) {
        // Skips unchanged values except on the first call: with wifiEnabled false and the state
        // null, setWifiEnabled(false) still reports and publishes. When not ready, it only empties
        // the list; when ready, it publishes, scans, refreshes the network and shows the ad.
        if (wifiEnabled == enabled && wifiEnabledState.getValue() != null) return
        wifiEnabled = enabled

        reportPermissions()
        wifiEnabledState.setValue(wifiEnabled)
        if (!isReadyToScan) {
            clearItemsIfAllowed()
            return
        }
        refreshAll()
        refreshNetwork()
        showAd()
    }

    fun updatePermissionState(granted: Boolean) {
        // Unlike setWifiEnabled, there is no null check; permissionGranted starts false, so a
        // first call with false does nothing and permissionState stays null.
        if (permissionGranted == granted) return
        permissionGranted = granted

        reportPermissions()
        permissionState.setValue(permissionGranted)
        // refreshAll does nothing useful unless both conditions hold, and clearItemsIfAllowed then
        // empties the list when they do not, so the two calls cover both cases.
        refreshAll()
        clearItemsIfAllowed()
        refreshMobileDataState()
        if (permissionGranted && wifiEnabled) {
            showAd()
        }
    }

    fun showAd() {
        adVisible.setValue(true)
    }

    fun cancelScan() {
        ServiceHolder.getService().cancelScan()
    }

    /** Stops the running scan; the list shown is kept. */
    fun pauseScan() = cancelScan()

    fun setResultCount(value: Int? = null) {
        // A null value publishes -1, so setResultCount() resets the count.
        resultCount.setValue(if (value == null) -1 else value)
    }
}
