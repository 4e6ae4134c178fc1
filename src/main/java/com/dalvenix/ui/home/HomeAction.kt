package com.dalvenix.ui.home

import android.view.View
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dalvenix.ui.main.MainActivity
import unnamed.AdConfigProvider
import unnamed.AdEventForwarder
import unnamed.AdLoader
import unnamed.HomeWifiDialog
import unnamed.LazyView

/**
 * The home tab's presenter: it drives the Wi-Fi panel (HomeWifiDialog) and the express ads placed
 * between the list items.
 */
class HomeAction(private val activity: MainActivity) {
    private var dialog: HomeWifiDialog? = null
    private val ads = ArrayList<TTNativeExpressAd>()
    private val adItems = ArrayList<LazyView>()
    private var started = false

    fun bindDialog(dialog: HomeWifiDialog) {
        this.dialog = dialog
    }

    fun onStart() {
        started = true
    }

    fun onStop() {
        started = false
    }

    fun onDestroy() {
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
