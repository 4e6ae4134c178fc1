/*
 * Displays a list of scanned Wi-Fi networks mixed with empty-state, map description, ad, image-ad
 * and Q&A rows, all held in one mutable item list. setData replaces that list, updates the shared
 * Wi-Fi row count, refreshes the adapter, then schedules or dismisses a one-time key tip popup and
 * may scroll back to where the user was. WifiAdapter reads the same list, picks a layout from each
 * item's itemType and shows a single empty-state row when the list is empty; clicks go to
 * itemClickListener along with the clicked view's id. Ad rows load lazily: the first bind marks
 * the LazyView attached, posts a loadAd request with the list width, and the LazyView's ready
 * callback calls notifyItem so the row is bound again. When the empty-state spinner finishes it
 * calls updateEmptyState, which rebinds the row only while the list is still empty.
 */
package com.torsara.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torsara.R
import unnamed.BindingAdapter
import unnamed.BindingHolder
import unnamed.CommonDialog
import unnamed.ItemListener
import unnamed.LazyView
import unnamed.LocationUtil
import unnamed.LogHelper
import unnamed.debug
import unnamed.log
import unnamed.PreferenceHelper
import unnamed.TipPopup
import unnamed.WifiAdBinding
import unnamed.WifiAdImageBinding
import unnamed.WifiDescriptionItem
import unnamed.WifiEmptyBinding
import unnamed.WifiInfoItem
import unnamed.WifiItem
import unnamed.WifiItemBinding
import unnamed.WifiListItem
import unnamed.WifiMapBinding
import unnamed.WifiQaBinding
import unnamed.WifiUtil
import unnamed.getApplication
import unnamed.hasLocationPermission

/**
 * Takes an AttributeSet constructor, so it can be declared in layout XML; content arrives only
 * through setData, and behaviour is supplied through the public callback properties.
 */
class WifiList(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    companion object {
        /**
         * These values are matched against WifiItem.itemType; onCreateViewHolder maps each one to
         * a layout, and any unmatched type falls back to the Wi-Fi row layout.
         */
        val TYPE_WIFI = 0
        val TYPE_EMPTY = 1
        val TYPE_MAP = 2
        val TYPE_AD = 3
        val TYPE_AD_IMAGE = 4
        val TYPE_QA = 5

        // Wi-Fi rows in the list last set by setData
        @Volatile
        private var wifiCount = 0

        /**
         * Because the counter lives in the companion, it is shared by every WifiList instance, and
         * the most recent setData call on any of them wins.
         */
        fun getWifiCount(): Int = wifiCount
    }

    /**
     * setData mutates this list in place, and the adapter methods below read it directly, so every
     * change must be followed by a notify call.
     */
    private val items = mutableListOf<WifiItem>()
    private val inflater = LayoutInflater.from(context)

    var itemClickListener: ItemListener? = null
    /**
     * Called at most once per LazyView, on its first bind, with the list width in pixels; it is
     * posted so that the width has been measured.
     */
    var loadAd: ((LazyView, Int) -> Unit)? = null
    /**
     * Consulted only for image-ad rows that have not failed and have no view yet; returning true
     * keeps the slot visible while the item is not yet loaded.
     */
    var showLoadWifi: ((LazyView?) -> Boolean)? = null

    /**
     * lastInfo and lastPosition are taken from the old list at the start of setData and used
     * afterwards to restore the scroll position.
     */
    var lastInfo: WifiItem? = null
    var lastPosition = 0
    /**
     * Never assigned in this class; setData restores the scroll only when more than 3000 ms have
     * passed since this timestamp.
     */
    var refreshTime: Long = 0L
    private val defaultHeight = context.resources.getDimension(R.dimen.dp_108)

    /**
     * Read when the empty-state row is bound; updateEmptyState sets it, and setData clears it
     * whenever non-empty data arrives.
     */
    var loading = false
    var tipDialog: TipPopup? = null

    /**
     * When true, Wi-Fi rows show a share button instead of connection status, and setData does not
     * schedule the key tip.
     */
    var isShare: Boolean = false
    var mobile: Boolean = false

    /**
     * When set, getLocationInWindow reports this parent's offset as the vertical position instead
     * of the real window location.
     */
    var scrollParent: ScrollConstraintLayout? = null

    /**
     * A single shared instance, so the remove-then-add in the empty-row bind never registers it
     * twice. Cancelling stops the spinner when its view leaves the window, and a cancelled
     * ViewPropertyAnimator does not run its end action, so updateEmptyState is not triggered for a
     * detached view.
     */
    private val cancelOnDetach = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            v.animate().cancel()
            LogHelper.log("WifiList","onViewDetachedFromWindow: ")
        }
    }

    /**
     * Stable ids are turned on, but getItemId returns the position, so an id follows the slot
     * rather than the item in it.
     */
    inner class WifiAdapter : BindingAdapter<ViewDataBinding>(items) {
        init {
            setHasStableIds(true)
        }

        override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            // item is null when the position is past the list, for example the single empty-state
            // row at position 0 when items has size 0.
            val item: WifiItem? = if (items.size > position) items[position] else null
            when (val binding = holder.binding) {
                is WifiItemBinding -> {
                    val info = item as WifiListItem?
                    val clickListener = View.OnClickListener { v ->
                        itemClickListener?.onItemEvent(item as WifiListItem?, v.id)
                    }
                    // All four views share one listener; the receiver tells them apart by the
                    // clicked view's id.
                    binding.itemRoot.setOnClickListener(clickListener)
                    binding.statusText.setOnClickListener(clickListener)
                    binding.connectButton.setOnClickListener(clickListener)
                    binding.shareButton.setOnClickListener(clickListener)
                    val context = context
                    
                    // 根据页面类型设置按钮显示状态
                    if (isShare) {
                        // 分享页显示分享按钮，隐藏连接按钮和状态文字
                        binding.shareButton.visibility = View.VISIBLE
                        binding.connectButton.visibility = View.GONE
                        binding.statusText.visibility = View.GONE
                        binding.openTag.visibility = View.GONE
                    } else {
                        // 连接页显示连接按钮，隐藏分享按钮
                        binding.connectButton.visibility = View.VISIBLE
                        binding.shareButton.visibility = View.GONE
                        
                        // The open tag appears only for a network that has no key and is not
                        // connected.
                        val openVisibility = if (info != null && !info.hasKey && !info.isConnected) View.VISIBLE else View.GONE
                        binding.openTag.visibility = openVisibility
                        
                        // The branch order sets priority: connected, then secured, then no key,
                        // then favorite, then the password prompt with a lock icon. For example, a
                        // connected network without a key shows the connected text in green, not
                        // the open text.
                        val (text, drawable, color, drawableId) = if (info != null && info.isConnected) {
                            binding.statusText.visibility = View.VISIBLE
                            binding.lockIcon.visibility = View.GONE
                            listOf(context.getString(R.string.connected_success), resources.getDrawable(R.drawable.wifi_ok), context.resources.getColor(R.color.text_green), R.drawable.round_green_stroke)
                        } else if (info != null && info.isSecured) {
                            binding.statusText.visibility = View.VISIBLE
                            binding.lockIcon.visibility = View.GONE
                            listOf(context.getString(R.string.connected_free), resources.getDrawable(R.drawable.icon_wifi_key_small), context.resources.getColor(R.color.colorPrimary), R.drawable.round_blue_stroke)
                        } else if (info != null && !info.hasKey) {
                            binding.statusText.visibility = View.VISIBLE
                            binding.lockIcon.visibility = View.GONE
                            listOf(context.getString(R.string.connected_open), resources.getDrawable(R.drawable.icon_wifi_key_small), context.resources.getColor(R.color.colorPrimary), R.drawable.round_blue_stroke)
                        } else if (info != null && info.isFavoriteFlag) {
                            binding.statusText.visibility = View.VISIBLE
                            binding.lockIcon.visibility = View.GONE
                            listOf(context.getString(R.string.connected_continue), resources.getDrawable(R.drawable.icon_wifi_key_small), context.resources.getColor(R.color.colorPrimary), R.drawable.round_blue_stroke)
                        } else {
                            binding.statusText.visibility = View.GONE
                            binding.lockIcon.visibility = View.VISIBLE
                            listOf(context.getString(R.string.connected_password), resources.getDrawable(R.drawable.common_connect_password), context.resources.getColor(R.color.text_6c6f7b), R.drawable.round_gray_bg_eef2fa)
                        }
                        // These casts depend on the list order built above: text, drawable,
                        // colour, then background resource id.
                        binding.statusText.text = text as CharSequence
                        binding.statusText.setTextColor(color as Int)
                        binding.statusText.setBackgroundResource(drawableId as Int)
                        (drawable as? Drawable)?.let { d ->
                            d.setBounds(0, 0, d.intrinsicWidth / 2, d.intrinsicHeight / 2)
                            binding.statusText.setCompoundDrawables(d, null, null, null)
                        }
                    }
                    
                    // 公共部分：设置SSID和信号图标
                    info?.let {
                        binding.ssidText.text = it.ssid
                        binding.signalIcon.setImageResource(it.signalLevelResId)
                    }
                }
                is WifiEmptyBinding -> {
                    val wifiEnabled = WifiUtil.isWifiEnabled(context)
                    val gpsEnabled = LocationUtil.isGpsEnabled(context)
                    val granted = hasLocationPermission(context)
                    // The spinner runs only when Wi-Fi is on, GPS is on, location permission is
                    // granted and a load is in progress; otherwise the row shows why nothing is
                    // listed.
                    val block = wifiEnabled && gpsEnabled && granted && loading
                    if (block) {
                        val anim = binding.loadingIcon.animate()
                        // Rotates 2000 degrees over 10 seconds at a constant rate, which is 200
                        // degrees per second.
                        anim.setInterpolator(LinearInterpolator()).rotationBy(2000f).setDuration(10000L)
                        // When the spin ends normally, updateEmptyState runs with its default of
                        // false. That clears loading and rebinds, so a list that is still empty
                        // after 10 seconds switches from the spinner to the status flags.
                        anim.withEndAction {
                            LogHelper.log("WifiList","withEndAction: end")
                            binding.loadingIcon.post {
                                updateEmptyState()
                            }
                        }
                        binding.loadingIcon.removeOnAttachStateChangeListener(cancelOnDetach)
                        binding.loadingIcon.addOnAttachStateChangeListener(cancelOnDetach)
                        binding.setWifiDisabled(false)
                        binding.setPermissionDenied(false)
                        binding.setGpsDisabled(false)
                        binding.setLoading(true)
                    } else {
                        binding.loadingIcon.animate().cancel()
                        binding.setLoading(false)
                        // At most one flag is set. Wi-Fi off wins first, permission is checked
                        // only with Wi-Fi on, and GPS only when Wi-Fi is on and permission is
                        // granted. For example, Wi-Fi on, no permission and GPS off sets only
                        // permissionDenied.
                        binding.setWifiDisabled(!wifiEnabled)
                        binding.setPermissionDenied(wifiEnabled && !granted)
                        binding.setGpsDisabled(wifiEnabled && granted && !gpsEnabled)
                    }
                    binding.setOnLoadClick { v ->
                        itemClickListener?.onItemEvent(null, v.id)
                    }
                }
                is WifiMapBinding -> {
                    // The cast relies on the item's itemType matching the layout chosen in
                    // onCreateViewHolder.
                    val mapItem = item as WifiDescriptionItem
                    binding.setDescription(mapItem.description)
                    binding.setOnClick { v ->
                        itemClickListener?.onItemEvent(null, v.id)
                    }
                }
                is WifiAdBinding -> {
                    val lazy = item as LazyView
                    // The no-ad state shows while loading has failed or no view has been produced
                    // yet.
                    binding.setNoAd(lazy.isFailed || lazy.getView() == null)
                    // The isAttached flag limits the load request to the first bind of this
                    // LazyView. onReady is registered before loadAd is invoked, so a callback that
                    // fires straight away still reaches notifyItem.
                    if (!lazy.isAttached) {
                        lazy.isAttached = true
                        binding.root.post {
                            lazy.onReady {
                                notifyItem(lazy)
                            }
                            loadAd?.invoke(lazy, width)
                        }
                    }
                    val adView = lazy.getView()
                    if (adView != null) {
                        // A view can have only one parent, so the ad view is taken out of any
                        // earlier container, such as another holder's, before it is added here.
                        if (adView.parent != binding.adContainer) {
                            (adView.parent as? ViewGroup)?.removeView(adView)
                            LogHelper.log("WifiList","onBindViewHolder: add view")
                            binding.adContainer.removeAllViews()
                            binding.adContainer.addView(adView)
                        }
                        // A one-time reveal: the container height grows from 1 px to marginStart
                        // plus the dp_28 dimension in pixels. For example, if that sum is 200 px,
                        // the container grows from 1 to 200 px.
                        if (lazy.needsHeightAnimation) {
                            lazy.needsHeightAnimation = false
                            val startHeight = 1
                            val endHeight = lazy.marginStart + adView.context.resources.getDimensionPixelSize(R.dimen.dp_28)
                            val animator: ValueAnimator = ValueAnimator.ofInt(startHeight, endHeight).apply {
                                addUpdateListener { animation ->
                                    val updatedHeight = animation.animatedValue as Int
                                    val displayLayoutParams = binding.adContainer.layoutParams
                                    displayLayoutParams.height = updatedHeight
                                    binding.adContainer.layoutParams = displayLayoutParams
                                }
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animation: Animator) {}
                                    // On a normal end the height goes back to WRAP_CONTENT so the
                                    // container fits its real content; a cancelled animation
                                    // leaves the last animated height.
                                    override fun onAnimationEnd(animation: Animator) {
                                        val displayLayoutParams = binding.adContainer.layoutParams
                                        displayLayoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
                                        binding.adContainer.layoutParams = displayLayoutParams
                                    }
                                    override fun onAnimationCancel(animation: Animator) {}
                                    override fun onAnimationRepeat(animation: Animator) {}
                                })
                            }
                            animator.start()
                        }
                    }
                }
                is WifiAdImageBinding -> {
                    val lazy = item as LazyView
                    // When isHideAd is true, every part of the row is hidden and the LazyView is
                    // marked attached and hidden, so the attach block below never requests a load
                    // for it.
                    if (isHideAd()) {
                        binding.container.visibility = View.GONE
                        binding.label.visibility = View.GONE
                        binding.badge.visibility = View.GONE
                        binding.placeholder.visibility = View.GONE
                        lazy.isAttached = true
                        lazy.isHidden = true
                        return
                    }
                    // Example: the item has not failed and has no view, showLoadWifi returns true
                    // and isLoaded is false, so noAd becomes false and the slot stays visible
                    // while it waits.
                    var noAd = lazy.isFailed || lazy.getView() == null
                    if (!lazy.isFailed && lazy.getView() == null) {
                        if (showLoadWifi?.invoke(lazy) == true && !lazy.isLoaded) {
                            noAd = false
                        }
                    }
                    LogHelper.log("WifiList","onBindViewHolder: ${lazy.isFailed} ${lazy.getView()} ${lazy.isLoaded}")
                    if (noAd) {
                        binding.container.visibility = View.GONE
                        binding.label.visibility = View.GONE
                        binding.badge.visibility = View.GONE
                        binding.placeholder.visibility = View.GONE
                    } else {
                        binding.container.visibility = View.VISIBLE
                        binding.label.visibility = View.VISIBLE
                        binding.badge.visibility = View.VISIBLE
                        // The spacer placeholder is shown under every visible image ad except the
                        // last item in the list.
                        if (item == items.lastOrNull()) {
                            binding.placeholder.visibility = View.GONE
                        } else {
                            binding.placeholder.visibility = View.VISIBLE
                        }
                    }
                    if (!lazy.isAttached) {
                        lazy.isAttached = true
                        binding.root.post {
                            lazy.onReady {
                                notifyItem(lazy)
                            }
                            loadAd?.invoke(lazy, width)
                        }
                    }
                    val adView = lazy.getView()
                    if (adView != null) {
                        if (adView.parent != binding.container) {
                            (adView.parent as? ViewGroup)?.removeView(adView)
                            LogHelper.log("WifiList","onBindViewHolder: add view $adView")
                            binding.container.removeAllViews()
                            if (adView is ImageView) {
                                // An ImageView ad gets a fixed, centred size, with marginEnd as
                                // its width and marginStart as its height; any other view keeps
                                // its own layout params.
                                val params = FrameLayout.LayoutParams(lazy.marginEnd, lazy.marginStart).apply {
                                    gravity = Gravity.CENTER
                                }
                                binding.container.addView(adView, params)
                            } else {
                                binding.container.addView(adView)
                            }
                        }
                    }
                }
                is WifiQaBinding -> {
                    val infoItem = item as WifiInfoItem
                    binding.setText(infoItem.info.message)
                    // Tapping the row opens a dialog with only a confirm button, showing the
                    // item's title and message.
                    binding.root.setOnClickListener { v ->
                        CommonDialog(
                            this@WifiList.context,
                            infoItem.info.title,
                            infoItem.info.message,
                            confirmString = this@WifiList.context.getString(R.string.common_I_known),
                            onlyShowConfirm = true
                        ).show()
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // An empty list still reports one row, so the empty-state layout is shown.
            return if (items.isEmpty()) 1 else items.size
        }

        override fun getItemViewType(position: Int): Int {
            // The empty check has to come first, because position 0 does not exist in an empty
            // list.
            if (items.isEmpty()) return TYPE_EMPTY
            return items[position].itemType
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
            val binding: ViewDataBinding = when (viewType) {
                TYPE_EMPTY -> DataBindingUtil.inflate(inflater, R.layout.item_wifi_empty, parent, false)
                TYPE_AD -> DataBindingUtil.inflate(inflater, R.layout.item_wifi_ad, parent, false)
                TYPE_AD_IMAGE -> DataBindingUtil.inflate(inflater, R.layout.item_wifi_ad_image, parent, false)
                TYPE_MAP -> DataBindingUtil.inflate(inflater, R.layout.item_wifi_map, parent, false)
                TYPE_QA -> DataBindingUtil.inflate(inflater, R.layout.item_wifi_qa, parent, false)
                else -> DataBindingUtil.inflate(inflater, R.layout.item_wifi, parent, false)
            }
            return BindingHolder(binding)
        }

        override fun getItemId(position: Int): Long {
            // Because the id is the position, rows keep their ids even when setData places
            // different items in those slots.
            return position.toLong()
        }
    }

    init {
        (itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.apply {
            // Change animations are turned off and the item animator is then removed altogether,
            // so notifyItemChanged rebinds a row in place with no crossfade.
            supportsChangeAnimations = false
            setChangeDuration(0L)
        }
        layoutManager = ScrollYLinearLayoutManager(context)
        // The pool keeps up to 10 recycled Wi-Fi rows, so long lists reuse more row views before
        // inflating new ones.
        setRecycledViewPool(RecyclerView.RecycledViewPool().apply { setMaxRecycledViews(TYPE_WIFI, 10) })
        adapter = WifiAdapter()
        itemAnimator = null
    }


    /**
     * With a scrollParent, super is not called: only index 1 (the y value) is overwritten with the
     * parent's offset, x keeps whatever the caller passed, and arrays shorter than two are left
     * unchanged.
     */
    override fun getLocationInWindow(location: IntArray?) {
        val scroll = scrollParent
        if (scroll != null && location != null) {
            if (location.size > 1) location[1] = scroll.offset
        } else super.getLocationInWindow(location)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateEmptyState(loading: Boolean = false) {
        LogHelper.log("WifiList","notifyEmpty: $loading")
        if (items.isEmpty()) {
            this.loading = loading
            adapter?.notifyDataSetChanged()
        }
    }

    fun notifyItem(item: LazyView) {
        val index = items.indexOf(item)
        // Only positions above 0 are refreshed, so an item missing from the list (index -1) or
        // sitting at index 0 is skipped.
        if (index > 0) {
            LogHelper.log("WifiList","notifyItem: ")
            adapter?.notifyItemChanged(index)
        }
    }

    val isTipShowing: Boolean
        get() = tipDialog?.isShowing ?: false

    fun dismissTip() {
        tipDialog?.dismiss()
    }

    fun scrollToTop() {
        if (items.size > 0) {
            scrollToPosition(0)
        }
    }

    /**
     * Clears the stored shown flag and schedules the tip again, so it can appear one more time.
     */
    fun resetKeyTip() {
        PreferenceHelper.store(getApplication()).putValue("show_blue_key_tip", false)
        PreferenceHelper.store(getApplication()).flush()
        scheduleKeyTip()
    }

    fun scheduleKeyTip() {
        // The stored flag makes the tip a one-time event; the same check runs again inside the
        // posted block, because the flag may be set before that block runs.
        if (PreferenceHelper.store(getApplication()).getValue("show_blue_key_tip") == true) return
        // Posting waits until the rows for the new data have been laid out, so the child views
        // exist.
        post {
            val first = items.firstOrNull()
            // 首项为已连接的WiFi时，提示挂在下一行
            val index = if (first is WifiListItem && first.isConnected) 1 else 0
            // getChildAt counts the child views currently laid out, which matches adapter
            // positions only when the list is scrolled to the top.
            if (childCount > index) {
                val anchor = getChildAt(index).findViewById<View>(R.id.wifi_free)
                if (anchor != null && PreferenceHelper.store(getApplication()).getValue("show_blue_key_tip") != true) {
                    val store = PreferenceHelper.store(getApplication())
                    store.putValue("show_blue_key_tip", true)
                    store.flush()
                    val tip = TipPopup(context)
                    // The x offset centres the tip over the anchor; for example, an anchor 100 px
                    // wide and a tip 300 px wide give -150 + 50 = -100. The y offset lifts the tip
                    // by the anchor's height plus its own, placing it above the anchor.
                    tip.showAsDropDown(anchor, -tip.contentWidth / 2 + anchor.width / 2, -anchor.height - tip.contentHeight)
                    tipDialog = tip
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<WifiItem>?) {
        LogHelper.log("WifiList","setData: ${data?.size}")
        if (!data.isNullOrEmpty()) {
            loading = false
        }
        val llm = layoutManager as LinearLayoutManager
        val firstPosition = llm.findFirstVisibleItemPosition()
        lastPosition = llm.findLastVisibleItemPosition()
        // lastInfo is taken from the old items at the old lastPosition, and only when that index
        // exists in them.
        if (items.size > lastPosition && lastPosition >= 0) {
            lastInfo = items[lastPosition]
        }
        LogHelper.debug(msg = "setData: $lastPosition  $firstPosition")
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        // Only WifiListItem entries count, so ad, map, Q&A and empty rows are left out.
        wifiCount = items.count { it is WifiListItem }
        adapter?.notifyDataSetChanged()
        // Matches the same cases that get a blue status chip in the row bind (secured, no key or
        // favorite) and that are not connected.
        val showTip = items.firstOrNull { it is WifiListItem && !it.isConnected && (it.isSecured || !it.hasKey || it.isFavoriteFlag) }
        if (showTip != null) {
            if (!isShare) {
                scheduleKeyTip()
            }
        } else {
            dismissTip()
        }
        LogHelper.debug(msg = "setData: ${items.size}")
        // If the list was showing its first row, no scroll is restored and the list stays at the
        // top.
        if (firstPosition == 0) return
        if (System.currentTimeMillis() - refreshTime > 3000) {
            var scrolled = false
            val info = lastInfo
            if (info != null) {
                // indexOf uses equals, so the earlier item is found at its new index if the new
                // data contains an equal item.
                val idx = data?.indexOf(info) ?: -1
                if (idx != -1) {
                    scrollToPosition(idx)
                    scrolled = true
                }
            }
            if (!scrolled) {
                // Falls back to the old last visible position, limited to the new list's end; for
                // example, lastPosition 12 with 5 new items scrolls to 4.
                scrollToPosition(lastPosition.coerceAtMost(items.size - 1))
            }
        }
    }

    fun isHideAd(): Boolean {
        return false
    }
}
