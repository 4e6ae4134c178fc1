package com.dalvenix.ui.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dalvenix.R
import com.dalvenix.ui.main.MainActivity
import com.dalvenix.ui.setting.PermissionActivity
import com.dalvenix.ui.tools.WifiMapActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfigProvider
import unnamed.AdEventForwarder
import unnamed.AdLoader
import unnamed.CapabilityProvider
import unnamed.ConnectResult
import unnamed.ErrorLog
import unnamed.EventDispatcher
import unnamed.HomeViewModel
import unnamed.HomeWifiDialog
import unnamed.IFeatureWifi
import unnamed.ItemListener
import unnamed.LazyView
import unnamed.LocationUtil
import unnamed.MenuOption
import unnamed.OptionDialog
import unnamed.PasswordShareDialog
import unnamed.PendingResult
import unnamed.PermissionRequester
import unnamed.ServiceHolder
import unnamed.ShareHelper
import unnamed.UserSettings
import unnamed.WifiCredentials
import unnamed.WifiEpoch
import unnamed.WifiListItem
import unnamed.WifiMenuOptions
import unnamed.WifiScanManager
import unnamed.hasLocationPermission

/**
 * The home tab's presenter: it drives the Wi-Fi panel (HomeWifiDialog) and the express ads placed
 * between the list items, and handles the list's taps: the empty state's buttons, a row's connect
 * button and its menu of options (WifiMenuOptions ids).
 */
class HomeAction(private val activity: MainActivity) : ItemListener, UserSettings {
    private var dialog: HomeWifiDialog? = null
    private val ads = ArrayList<TTNativeExpressAd>()
    private val adItems = ArrayList<LazyView>()
    private var started = false

    private var menuWifi: WifiListItem? = null

    private val viewModel: HomeViewModel by lazy { ViewModelProvider(activity).get(HomeViewModel::class.java) }

    init {
        EventDispatcher.getDefault().register(this)
    }

    /** A Wi-Fi read from a QR code (WifiConnector2): joined with its password, as a typed one is. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCredentials(event: WifiCredentials) {
        val id = event.item.wifiIdentity ?: return
        wifiModule()?.connectWithPassword(id, event.password, event.mode)?.let { showResult(event.item, it) }
    }

    fun bindDialog(dialog: HomeWifiDialog) {
        this.dialog = dialog
        dialog.setListState(this)
    }

    override fun onItemEvent(item: WifiListItem?, eventId: Int) {
        when (eventId) {
            R.id.open_wifi -> openWifi()
            R.id.open_permission -> requestLocation()
            R.id.open_gps -> LocationUtil.openLocationSettings(activity)
            R.id.item_root -> item?.let { showOptions(it) }
            R.id.connect_button, R.id.status_text -> item?.let { connectByState(it) }
            R.id.wifi_map -> activity.startActivity(Intent(activity, WifiMapActivity::class.java))
        }
    }

    /** The menu's option for the Wi-Fi it was opened on. */
    override fun onItemClick(option: MenuOption) {
        val wifi = menuWifi ?: return
        when (option.uuid) {
            "6" -> connect(wifi)
            "7" -> askPassword(wifi)
            "11" -> viewModel.reportWifi(wifi)
            "12" -> viewModel.forgetSavedPassword(wifi)
            "13" -> wifiModule()?.refreshConfigs()
            "14" -> connectWithServerPasswords(wifi)
            else -> ToolOptionClick(activity, wifi).onItemClick(option)
        }
    }

    private fun showOptions(wifi: WifiListItem) {
        menuWifi = wifi
        OptionDialog(activity, WifiMenuOptions.getConnectOptions(wifi), wifi, this).show()
    }

    /** The row's button does what its badge says: free (server passwords), open or saved, else a typed password. */
    private fun connectByState(wifi: WifiListItem) {
        menuWifi = wifi
        when {
            wifi.isConnected -> showOptions(wifi)
            wifi.isSecured -> connectWithServerPasswords(wifi)
            !wifi.hasKey || wifi.isFavoriteFlag -> connect(wifi)
            else -> askPassword(wifi)
        }
    }

    private fun openWifi() {
        val manager = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        @Suppress("DEPRECATION")
        if (!manager.setWifiEnabled(true)) {
            activity.startActivity(Intent(Settings.Panel.ACTION_WIFI))
        }
        dialog?.refreshState()
    }

    /** Asks for location; when it is refused, the permission guide leads to the app's settings. */
    private fun requestLocation() {
        if (hasLocationPermission(activity)) {
            LocationUtil.openLocationSettings(activity)
            return
        }
        PermissionRequester.requestPermissions(activity, { granted ->
            if (granted) dialog?.refreshState()
            else ShareHelper.launch(activity, PermissionActivity::class.java)
        }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun wifiModule(): IFeatureWifi? = ServiceHolder.getService().wifiModule()

    private fun provider(wifi: WifiListItem): CapabilityProvider? =
        wifi.wifiIdentity?.let { WifiScanManager.findWifiById(it).provider }

    private fun connect(wifi: WifiListItem) {
        val provider = provider(wifi) ?: return
        wifiModule()?.connect(provider)?.let { showResult(wifi, it) }
    }

    private fun askPassword(wifi: WifiListItem) {
        PasswordShareDialog(activity, isShare = false, wifiInfo = wifi, clickCallback = { item, share, password ->
            val id = item?.wifiIdentity ?: return@PasswordShareDialog
            wifiModule()?.connectWithPassword(id, password, item.keyMode)?.let {
                showResult(item, it)
                if (share) it.onValue { result, _ -> if (result.isSuccess()) viewModel.shareWifi(item, password) }
            }
        }).show()
    }

    /** Tries the passwords shared for the network in the order given, until one connects. */
    private fun connectWithServerPasswords(wifi: WifiListItem) {
        val provider = provider(wifi) ?: return
        val module = wifiModule() ?: return
        val query = module.queryPasswords(provider)
        query.onValue { epochs, _ ->
            if (epochs.isEmpty()) connect(wifi) else tryEpochs(wifi, provider, epochs, 0)
        }
        query.onError { connect(wifi) } // no shared password came: the kept one, as connect tries it
    }

    private fun tryEpochs(wifi: WifiListItem, provider: CapabilityProvider, epochs: List<WifiEpoch>, index: Int) {
        val module = wifiModule() ?: return
        val attempt = module.connectWithServerPassword(provider, epochs[index])
        // The next password is tried once this attempt's connect task has ended.
        attempt.onComplete {
            val result = attempt.value ?: ConnectResult()
            if (!result.isSuccess() && result.nextEpoch && index + 1 < epochs.size) {
                tryEpochs(wifi, provider, epochs, index + 1)
            } else {
                toast(wifi, result)
            }
        }
    }

    private fun showResult(wifi: WifiListItem, result: PendingResult<ConnectResult>) {
        result.onValue { value, _ -> toast(wifi, value) }
    }

    private fun toast(wifi: WifiListItem, result: ConnectResult) {
        when {
            result.isSuccess() -> ErrorLog.show(activity.getString(R.string.title_connected, wifi.ssid))
            result.maybePasswordError == true -> ErrorLog.showError(activity.getString(R.string.password_error))
            else -> ErrorLog.show(activity.getString(R.string.qa_connect))
        }
    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    fun onDestroy() {
        EventDispatcher.getDefault().unregister(this)
        clearAdView()
        dialog = null
    }

    /** Lays the panel out again for the current screen state. */
    fun refreshBanner() {
        if (started) {
            dialog?.updateLayout()
        }
    }

    /** Scrolls the panel back to its first page. */
    fun selectDefaultTab() {
        dialog?.getAnchorView()?.scrollTo(0, 0)
    }

    /** Drops every loaded list ad; the items ask again when shown. */
    fun clearAdView() {
        ads.forEach { it.destroy() }
        ads.clear()
        adItems.forEach {
            it.setView(null)
            it.setAdLoaded(false)
            it.notifyAdState()
        }
        adItems.clear()
    }

    /** Re-renders the list ads that are still held. */
    fun refreshAdView() {
        ads.forEach { it.render() }
    }

    /**
     * Loads one express ad for item at list position startVideo and puts its view into the item.
     */
    fun loadWifiItemAd(adNative: TTAdNative, item: LazyView, startVideo: Int) {
        val width = activity.resources.displayMetrics.widthPixels - item.marginStart - item.marginEnd
        val height = (width * 0.5623f).toInt()
        val code = AdConfigProvider.get(activity).feedAdId.codeId()
        AdLoader.loadBannerAd(adNative, code, width, height, 1, ItemAdListener(code, item, startVideo))
    }

    private inner class ItemAdListener(code: String, private val item: LazyView, private val position: Int) :
        AdEventForwarder(code) {
        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            super.onNativeExpressAdLoad(ads)
            val ad = ads?.firstOrNull() ?: return
            this@HomeAction.ads.add(ad)
            ad.setExpressInteractionListener(this)
            ad.render()
        }

        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            super.onRenderSuccess(view, width, height)
            item.setView(view)
            item.setAdLoaded(true)
            adItems.add(item)
            item.notifyAdState()
        }

        override fun onError(code: Int, message: String?) {
            super.onError(code, message)
            item.setAdSkipped(true)
            item.setAdLoaded(true)
            item.notifyAdState()
        }

        override fun toString(): String = "ItemAdListener(position=$position)"
    }
}
