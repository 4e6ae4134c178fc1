/*
 * A FrameLayout that loads a banner express ad for a configured slot and shows either the ad or a
 * placeholder image. configure must set the slot before loadAd does anything; attaching to a
 * window schedules loadAd by posting it. loadAd sizes the ad from the view width and aspectRatio
 * and hands an AdEventListener to AdLoader. The listener renders the first loaded ad and adds its
 * view, or on error shows the placeholder, and an optional 3-second runnable shows the placeholder
 * if neither happens first. Detaching with autoDestroy set destroys the ad and sets adDestroyed so
 * a late load result is discarded.
 */
package com.dalvenix.ui.view

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import unnamed.AdEventForwarder
import unnamed.AdLoader
import unnamed.ListUtils
import unnamed.LogHelper
import unnamed.NetworkStateChecker.getAdBannerErrorIcon
import unnamed.ShareHelper

class AdFrameLayout constructor(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    private val tag: String = "AdFrameLayout"

    private var slotId: String? = null

    /**
     * Ad height per unit of content width; configure defaults it to about 0.5623, so 720 px of
     * content width gives a 404 px ad.
     */
    private var aspectRatio = 1f

    private var adType = 1

    private var expressAd: TTNativeExpressAd? = null

    var addWithAnimation = false

    var addWithAnimationOnlyOnce = false

    /**
     * True after the first addAdView; animateHeight waits for it, and with
     * addWithAnimationOnlyOnce it stops later adds from animating again.
     */
    var added = false

    /**
     * Target height for animateHeight, set by loadAd as top padding plus ad height plus bottom
     * padding; while it is 0 no animation runs.
     */
    private var measureHeight: Int = 0

    var autoLoad: Boolean = true

    var autoDestroy: Boolean = true

    var loadPlaceHolder = false

    var loadPlaceHolderRes: Int? = null

    var onAddSuccess: (() -> Unit)? = null

    var onRemoveSuccess: (() -> Unit)? = null

    var timeout: Boolean = false // 是否开启3秒超时

    /**
     * Set when the placeholder is shown, so a later timeout or error does not add a second one.
     */
    var loadErrorSuccess = false

    private var timeoutRunnable: Runnable? = null

    private var adDestroyed = false

    /**
     * -1 leaves the added view's background unchanged.
     */
    var backgroudRes = -1

    /**
     * When false, loadAd only hides the view and setVisibility forces GONE whatever is requested.
     */
    var allowLoadAd: Boolean = true

    fun addAdView(adView: View?, params: ViewGroup.LayoutParams? = null) {
        if (adView == null) {
            return
        }

        LogHelper.logWarn(tag, "addAdView: ")

        if (backgroudRes != -1) {
            adView.setBackgroundResource(backgroudRes)
        }

        if (params == null) {
            addView(adView)
        } else {
            addView(adView, params)
        }

        onAddSuccess?.invoke()

        // onAddSuccess has already fired for this add; only the animation is limited to once.
        if (addWithAnimationOnlyOnce && added) {
            return
        }

        added = true

        if (addWithAnimation) {
            animateHeight()
        }
    }

    fun animateHeight() {
        // Before any view is added, this only arms addWithAnimation so the first addAdView runs
        // the animation.
        if (!added) {
            addWithAnimation = true
            return
        }

        if (measureHeight != 0) {
            // Grows the height from 1 px to measureHeight over 500 ms, reassigning layoutParams
            // each frame so a new layout is requested.
            val valueAnimator = ObjectAnimator.ofInt(1, measureHeight)
            val layoutParams = layoutParams
            val layout = this

            valueAnimator.addUpdateListener { animator ->
                layoutParams.height = animator.animatedValue as Int

                layout.layoutParams = layoutParams
            }

            valueAnimator.duration = 500
            valueAnimator.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (autoLoad) {
            scheduleLoad()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (autoDestroy) {
            destroyAd()
        }
    }

    fun scheduleLoad() {
        val layout = this

        // Posting makes loading run after the current message instead of inside the attach
        // callback.
        post {
            layout.loadAd()
        }
    }

    fun loadAd() {
        if (!allowLoadAd) {
            setVisibility(View.GONE)
            return
        }

        if (slotId != null) {
            adDestroyed = false
            var width = width

            // A view that has not been laid out is measured against its parent or the screen to
            // get a width.
            if (width == 0) {
                tryMeasure()
                width = measuredWidth
            }

            // Content width plus 1; e.g. width 1080 with 24 px side padding gives 1033, height
            // 1033 * 0.5623 truncated to 580, and with 24 px top and bottom padding measureHeight
            // is 628.
            val expectedWidth = width - paddingLeft - paddingRight + 1
            val expectedHeight = (expectedWidth * aspectRatio).toInt()
            measureHeight = paddingTop + expectedHeight + paddingBottom

            LogHelper.logWarn(
                tag,
                "loadAd: $expectedWidth  $expectedHeight measureHeight $measureHeight  $adType ${slotId} ${autoLoad} " +
                        " ${paddingStart} ${paddingEnd}"
            )

            // The null check keeps later loads from scheduling another timer, since the field
            // keeps its first runnable.
            if (timeout && timeoutRunnable == null) {
                val layout = this

                timeoutRunnable = Runnable {
                    LogHelper.logWarn(layout.tag, "loadAd: time out")
                    layout.showPlaceHolder(expectedWidth, expectedHeight)
                }

                postDelayed(timeoutRunnable, 3000L)
            }

            // Uses the hosting Activity found by unwrapping the context, falling back to the plain
            // context.
            val adNative = AdLoader.createAdNative2(getActivity() ?: context)

            AdLoader.loadBannerAd(
                adNative,
                slotId!!,
                expectedWidth,
                expectedHeight,
                adType,
                AdEventListener(slotId!!, this, expectedWidth, expectedHeight)
            )
        }
    }

    fun showPlaceHolder(width: Int, height: Int) {
        // The placeholder is shown at most once, and only when loadPlaceHolder is enabled.
        if (!loadPlaceHolder || loadErrorSuccess) {
            return
        } else {
            loadErrorSuccess = true
        }

        val view = ImageView(context)
        val params = ViewGroup.LayoutParams(width, height)
        view.scaleType = ImageView.ScaleType.CENTER_CROP

        if (loadPlaceHolderRes != null) {
            view.setImageResource(loadPlaceHolderRes!!)
        } else {
            view.setImageResource(getAdBannerErrorIcon())
        }

        val layout = this
        // Tapping the placeholder opens a fixed page through ShareHelper.
        view.setOnClickListener {
            ShareHelper.openUrl("https://static.vendor.example/aboutus.html", layout.context)
        }
        addAdView(view, params)
    }

    override fun setVisibility(visibility: Int) {
        if (!allowLoadAd) {
            super.setVisibility(View.GONE)
        } else {
            super.setVisibility(visibility)
        }
    }

    fun destroyAd() {
        // Cancels a pending timeout and marks the view destroyed before releasing the current ad.
        removeCallbacks(timeoutRunnable)
        adDestroyed = true
        expressAd?.destroy()
    }

    private fun getActivity(): Activity? {
        var context = context

        try {
            // Unwraps ContextWrapper base contexts until it reaches an Activity or a context that
            // is not a wrapper; returns null when no Activity is found.
            while (context !is Activity && context is ContextWrapper) {
                context = (context as ContextWrapper).baseContext
            }
            return if (context is Activity) {
                context
            } else null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    fun tryMeasure() {
        LogHelper.logWarn(tag, "tryMeasure: ")
        val parent = parent
        var width = 0
        var height = 0
        if (parent is ViewGroup) {
            width = parent.width
            height = parent.height
        }

        // Falls back to the screen size when there is no ViewGroup parent or the parent has not
        // been laid out.
        if (width == 0 || height == 0) {
            width = context.resources.displayMetrics.widthPixels
            height = context.resources.displayMetrics.heightPixels
        }

        measure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }

    fun configure(slotId: String, aspectRatio: Float = 0.562318861f, type: Int = 1) {
        this.slotId = slotId
        this.aspectRatio = aspectRatio
        this.adType = type
    }

    /**
     * Carries the size computed in loadAd so the error path can size the placeholder to match the
     * ad.
     */
    class AdEventListener(mediaExt: String, private val layout: AdFrameLayout, private val width: Int, private val height: Int) : AdEventForwarder(
        mediaExt) {

        override fun onError(code: Int, message: String?) {
            LogHelper.logWarn(layout.tag, "onError: ${layout.slotId} $code $message")
            super.onError(code, message)
            layout.removeCallbacks(layout.timeoutRunnable)

            layout.showPlaceHolder(width, height)
        }

        override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
            super.onNativeExpressAdLoad(ads)

            // A load finishing after destroyAd releases the first ad instead of showing it.
            if (layout.adDestroyed) {
                ads?.let { ListUtils.first(it) }?.destroy()
                return
            }

            layout.expressAd = ads?.let { ListUtils.first(it) }

            layout.expressAd?.let {
                it.setExpressInteractionListener(this)
                // This listener also serves as the interaction and dislike callback for the ad.
                it.setDislikeCallback(layout.getActivity(), this)

                it.render()
            }
        }


        override fun onRenderSuccess(view: View?, width: Float, height: Float) {
            super.onRenderSuccess(view, width, height)
            layout.removeCallbacks(layout.timeoutRunnable)
            // Clears a placeholder or earlier ad so only the rendered view remains.
            layout.removeAllViews()

            layout.addAdView(view)
        }

        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            super.onSelected(position, value, enforce)

            // Reached through the dislike callback set above; hides the whole layout and notifies
            // onRemoveSuccess.
            layout.visibility = GONE
            layout.onRemoveSuccess?.invoke()
        }
    }
}
