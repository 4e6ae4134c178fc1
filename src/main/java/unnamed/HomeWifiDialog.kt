package unnamed

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.dalvenix.R
import com.dalvenix.ui.home.ToolOptionClick
import com.dalvenix.ui.main.MainActivity
import com.dalvenix.ui.web.AuthWebActivity

/**
 * The Wi-Fi panel of the home tab. It lies over the shared video page: expanded on the home tab,
 * folded away on the video tab. The banner slot is the ad shown at its foot. The list shows the
 * activity's HomeViewModel, the one the home share page uses too.
 */
class HomeWifiDialog(private val activity: MainActivity, private val bannerSlot: AdSlot) {
    private val content: ViewGroup = activity.findViewById<ViewGroup>(android.R.id.content)!!
    private var panel: View? = null
    private var expanded = false
    private var onVideoResume: (() -> Unit)? = null
    private var onShowChanged: ((Boolean) -> Unit)? = null
    private var lastTouch = 0L
    private var listState: ItemListener? = null

    private val viewModel: HomeViewModel by lazy { ViewModelProvider(activity).get(HomeViewModel::class.java) }

    private fun panel(): View {
        panel?.let { return it }
        val binding = DataBindingUtil.inflate<HomeLayoutBinding>(
            LayoutInflater.from(activity), R.layout.dialog_home, content, false
        )
        binding.lifecycleOwner = activity
        binding.setListState(listState)
        val card = binding.wifiBinding
        viewModel.itemList.observe(activity) { items ->
            binding.setWifiList(items)
            card.setWifiStatus(flipperData(items))
        }
        viewModel.connectedWifi.observe(activity) { wifi ->
            binding.setModel(wifi)
            card.setWifiInfo(wifi)
        }
        viewModel.scanning.observe(activity) { scanning -> binding.setLoading(scanning) }
        // The header and the card tell whether Wi-Fi is on (their "compact mode" is Wi-Fi on), and
        // whether the network is online (an online network without a Wi-Fi item is an unknown one).
        viewModel.wifiEnabledState.observe(activity) { enabled ->
            binding.setCompactMode(enabled)
            card.setWifiClosed(enabled)
            card.setWifiEnabled(enabled)
        }
        viewModel.networkAvailable.observe(activity) { available ->
            binding.setSwitchOn(available)
            card.setLinkActive(available)
        }
        // The card's tool entries show once the location permission lets the Wi-Fi tools work.
        viewModel.permissionState.observe(activity) { granted -> card.setHasPassword(granted) }
        card.setClickHandler { openPortalLogin() }
        viewModel.wifiList.observe(activity) { options -> binding.wifiBinding.setItems(options?.filterNotNull()) }
        binding.wifiBinding.setUserSettings(ToolOptionClick(activity))
        val view = binding.root
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        content.addView(view, lp)
        view.visibility = View.GONE
        // The list's ad rows ask the main screen for their ads, which it gates by the ad config.
        binding.wifiListView.loadAd = activity::loadWifiItemAd
        binding.wifiListView.showLoadWifi = { item -> item != null && activity.shouldLoadWifiItemAd(item) }
        panel = view
        loadBanner(binding.adBanner)
        return view
    }

    /** The panel's banner ad, from its slot: the rendered ad shows in the banner's place in the header. */
    private fun loadBanner(banner: ImageView) {
        val width = activity.resources.displayMetrics.widthPixels
        AdLoader.loadBannerAd(AdLoader.createAdNative2(activity), bannerSlot.codeId(), width, (width * 0.5623f).toInt(), 1,
            object : AdEventForwarder(bannerSlot.codeId()) {
                private var shown: View? = null

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    super.onNativeExpressAdLoad(ads)
                    ads?.firstOrNull()?.let {
                        it.setExpressInteractionListener(this)
                        it.setDislikeCallback(activity, this)
                        it.render()
                    }
                }

                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    super.onRenderSuccess(view, width, height)
                    val header = banner.parent as? ViewGroup ?: return
                    if (view == null || view.parent != null) return
                    banner.visibility = View.GONE
                    header.addView(view, header.indexOfChild(banner) + 1)
                    shown = view
                }

                /** A closed or disliked banner leaves the header. */
                override fun onAdDismiss() {
                    super.onAdDismiss()
                    removeShown()
                }

                override fun onSelected(position: Int, value: String?, enforce: Boolean) {
                    super.onSelected(position, value, enforce)
                    removeShown()
                }

                private fun removeShown() {
                    (shown?.parent as? ViewGroup)?.removeView(shown)
                }
            })
    }

    fun getAnchorView(): View? = panel

    /**
     * The counts the card's flipper tells from: all networks, the blue-key ones, the open ones,
     * the other locked ones and the favourites (saved in the system).
     */
    private fun flipperData(items: List<WifiItem>?): WifiFlipperData {
        val wifis = items.orEmpty().filterIsInstance<WifiListItem>()
        return WifiFlipperData(wifis.size, wifis.count { it.isBlueKey }, wifis.count { !it.hasKey },
            wifis.count { it.hasKey && !it.isBlueKey }, wifis.count { it.isFavoriteFlag })
    }

    /** The card's tap: when the connected Wi-Fi asks for a web login, its login page opens on the portal. */
    private fun openPortalLogin() {
        if (viewModel.connectedWifi.value?.isCheckRequired() != true) return
        val portal = ConnectivityProbes.getProbes().first().target().toString()
        activity.startActivity(Intent(activity, AuthWebActivity::class.java).putExtra("url", portal))
    }

    /** The handler of the list's taps (rows, their menu, the empty state's buttons). */
    fun setListState(listener: ItemListener) {
        listState = listener
    }

    /** Hands the location permission and the Wi-Fi switch to the list, which scans when both allow. */
    fun refreshState() {
        viewModel.updatePermissionState(hasLocationPermission(activity))
        viewModel.setWifiEnabled(WifiUtil.isWifiEnabled(activity))
        viewModel.ensureListPosted()
    }

    fun isExpanded(): Boolean = expanded

    fun setOnVideoResume(action: () -> Unit) {
        onVideoResume = action
    }

    fun setOnShowChanged(action: (Boolean) -> Unit) {
        onShowChanged = action
    }

    /**
     * Unfolds the panel. requestReason tells that the user came from another tab; immediate
     * skips the slide.
     */
    fun showBanner(requestReason: Boolean, immediate: Boolean) {
        val view = panel()
        view.animate().cancel()
        view.visibility = View.VISIBLE
        if (requestReason) {
            refreshState()
            viewModel.startScan()
        }
        if (immediate) {
            view.translationY = 0f
        } else {
            view.translationY = view.height.toFloat()
            view.animate().translationY(0f).setDuration(300).start()
        }
        setExpanded(true)
    }

    /**
     * Folds the panel away so the video page shows, and the video plays on with sound, whichever
     * tab it comes from (fromHome is false when it comes from Me).
     */
    fun switchToVideo(fromHome: Boolean = true, immediate: Boolean = false) {
        val view = panel ?: return
        view.animate().cancel()
        if (immediate || view.height == 0) {
            view.visibility = View.GONE
        } else {
            view.animate().translationY(view.height.toFloat()).setDuration(300)
                .withEndAction { view.visibility = View.GONE }.start()
        }
        setExpanded(false)
        onVideoResume?.invoke()
    }

    private fun setExpanded(value: Boolean) {
        if (expanded != value) {
            expanded = value
            onShowChanged?.invoke(value)
        }
    }

    /** Keeps the panel clear of the bottom bar. */
    fun updateLayout() {
        val view = panel ?: return
        val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        val bottom = activity.getBottomBarHeight()
        if (lp.bottomMargin != bottom) {
            lp.bottomMargin = bottom
            view.layoutParams = lp
        }
    }

    fun onStart() {
        updateLayout()
        if (panel != null) {
            refreshState()
        }
    }

    fun onUserTouch() {
        lastTouch = System.currentTimeMillis()
    }

    fun release() {
        if (panel != null) {
            viewModel.stopScan()
        }
        panel?.let { content.removeView(it) }
        panel = null
        onVideoResume = null
        onShowChanged = null
    }

    override fun toString(): String = "HomeWifiDialog(banner=$bannerSlot, expanded=$expanded, lastTouch=$lastTouch)"
}
