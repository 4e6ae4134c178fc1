/*
 * Shows a rotating WiFi status panel made of up to five pages: three fixed text pages, a connected
 * page and a not-connected page. Callers set the public state fields and then call updateValue,
 * which works out which pages apply and the text for the not-connected page. The five page views
 * are inflated once in init and only re-added, never re-inflated. The last* fields remember the
 * previous page decision, so the flipper's children are rebuilt only when that decision changes.
 */
package com.dalvenix.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ViewFlipper
import androidx.core.view.children
import com.dalvenix.R
import unnamed.BindingUtil
import unnamed.FlipperConnectBinding
import unnamed.FlipperTextBinding
import unnamed.FlipperUnconnectBinding
import unnamed.LogHelper
import unnamed.NetworkStateChecker
import unnamed.WifiFlipperData
import unnamed.WifiListItem

/**
 * 轮播展示组件
 */
class WifiViewFlipper(context: Context, attrs: AttributeSet) :
    ViewFlipper(context, attrs) {

    /**
     * Input state read by updateValue; setting these fields alone changes nothing on screen until
     * updateValue is called again.
     */
    var wifiInfo: WifiListItem? = null
    var openWifi = false
    var openPermission = false
    var networkAvailable = false
    var connect: Boolean = false
    var countData: WifiFlipperData? = null
    var networkChecking: Boolean = false

    /**
     * Page decision from the previous rebuild; null before the first call, so the first
     * updateValue always rebuilds the pages.
     */
    private var lastShowNotConnected: Boolean? = null
    private var lastTextHidden: Boolean? = null
    private var lastShowUnconnect: Boolean? = null
    private var lastNoWifiFlag: Boolean? = null

    /**
     * These stay uninitialized in the layout editor, because inflateBindings returns early there,
     * so updateValue must not run in edit mode.
     */
    lateinit var text1Binding: FlipperTextBinding
    lateinit var text2Binding: FlipperTextBinding
    lateinit var text3Binding: FlipperTextBinding
    lateinit var connectBinding: FlipperConnectBinding
    lateinit var unConnectBinding: FlipperUnconnectBinding

    init {
        inflateBindings()
    }

    fun inflateBindings() {
        if (isInEditMode) {
            return
        }
        val layoutInflater = LayoutInflater.from(context)
        // Inflated without attaching to this view group; updateValue decides which roots are added
        // as children.
        text1Binding =
            BindingUtil.inflate(layoutInflater, R.layout.layout_flipper_text, this, false) as FlipperTextBinding
        text2Binding =
            BindingUtil.inflate(layoutInflater, R.layout.layout_flipper_text, this, false) as FlipperTextBinding
        text3Binding =
            BindingUtil.inflate(layoutInflater, R.layout.layout_flipper_text, this, false) as FlipperTextBinding
        connectBinding = BindingUtil.inflate(
            layoutInflater,
            R.layout.layout_flipper_connect, this, false
        ) as FlipperConnectBinding
        unConnectBinding = BindingUtil.inflate(
            layoutInflater,
            R.layout.layout_flipper_unconnect, this, false
        ) as FlipperUnconnectBinding
        text1Binding.text = context?.getString(R.string.title_un_connect_desc6)
        text2Binding.text = context?.getString(R.string.title_un_connect_desc7)
        text3Binding.text = context?.getString(R.string.title_un_connect_desc10)
    }

    fun updateValue() {
        // A null countData counts as all zeros, so total is 0 and wfA, wfB and wfD are all false.
        val countData = this.countData ?: WifiFlipperData(0, 0, 0, 0, 0)
        val total = countData.total()
        val wfA = total > 0 && countData.countA() == 0 && countData.countB() == 0
        val wfB = countData.countA() > 0 || countData.countB() > 0
        val wfD = countData.countD() > 0
        val wifiValid = wifiInfo?.isValid == true
        val wifiDisconnected =
            wifiValid && networkAvailable && NetworkStateChecker.isWifiDisconnected()
        val noWifiInfoDisconnected = wifiInfo == null && wfA && wfD
        // Example with countData null, wifiInfo null, networkAvailable false and networkChecking
        // false: wifiValid is false, so this is (true) && (true), which is true; textHidden is
        // true and showUnconnect is false, so the rebuild adds only the three text pages and
        // starts flipping.
        var showNotConnected =
            (!wifiValid || networkAvailable) && (!wfA || wifiValid) || noWifiInfoDisconnected
        showNotConnected = showNotConnected && !networkChecking
        var textHidden: Boolean =
            wifiInfo == null || !wifiValid || !networkAvailable || wifiInfo?.signalLevelObservable?.get() == true && !networkAvailable
        var showUnconnect =
            textHidden && (wfB || wfD || wifiValid)
        // A valid network that the checker reports as disconnected overrides the flags above,
        // leaving only the not-connected page.
        if (wifiDisconnected) {
            showNotConnected = false
            textHidden = true
            showUnconnect = true
        }
        connectBinding.setViewModel(wifiInfo)
        // The first matching branch wins, so networkChecking takes priority over every other
        // state; in the example above only the !networkAvailable branch matches.
        val unconnectText =
            if (networkChecking) {
                context.getString(R.string.title_un_connect_desc11)
            } else if (wifiInfo == null && wfA && !wfD) {
                context.getString(R.string.title_un_connect_desc9)
            } else if (noWifiInfoDisconnected) {
                context.getString(R.string.title_un_connect_desc12)
            } else if (wifiInfo == null && (wfB || wfD)) {
                context.getString(R.string.title_un_connect_desc1)
            } else if (wifiInfo != null && !wifiValid) {
                context.getString(R.string.title_un_connect_desc1)
            } else if (wifiInfo != null && wifiInfo?.signalLevelObservable?.get() == true) {
                context.getString(R.string.title_un_connect_desc8)
            } else if (wifiDisconnected) {
                context.getString(R.string.title_un_connect_desc13)
            } else if (!networkAvailable) {
                context.getString(R.string.title_un_connect_desc5)
            } else {
                "-"
            }
        unConnectBinding.text = unconnectText
        // The text pages receive the negation of the local textHidden flag.
        text1Binding.textHidden = !textHidden
        text2Binding.textHidden = !textHidden
        text3Binding.textHidden = !textHidden
        // The bindings above are updated on every call, but children are replaced only when one of
        // the four flags differs from the previous rebuild.
        if (lastShowNotConnected != showNotConnected
            || lastTextHidden != textHidden || lastShowUnconnect != showUnconnect
            || lastNoWifiFlag != noWifiInfoDisconnected
        ) {
            LogHelper.logDebug("WifiViewFlipper", "updateValue: $countData")
            lastShowNotConnected = showNotConnected
            lastTextHidden = textHidden
            lastShowUnconnect = showUnconnect
            lastNoWifiFlag = noWifiInfoDisconnected
            LogHelper.logDebug("WifiViewFlipper", "updateValue: $showNotConnected $textHidden")
            // Flipping is stopped and all children are removed before re-adding, because each root
            // can belong to only one parent at a time.
            stopFlipping()
            children.forEach { it.clearAnimation() }
            removeAllViews()
            // In flipping mode an optional status page comes first, followed by the three text
            // pages; otherwise the not-connected page is shown alone and stays still.
            if (showNotConnected) {
                if (textHidden) {
                    if (showUnconnect && !noWifiInfoDisconnected) {
                        addView(unConnectBinding.root)
                    }
                } else {
                    addView(connectBinding.root)
                }
                addView(text1Binding.root)
                addView(text2Binding.root)
                addView(text3Binding.root)
                startFlipping()
            } else {
                addView(unConnectBinding.root)
            }
        }
    }
}
