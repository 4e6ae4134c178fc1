/*
 * A vertical LinearLayout that shows step rows two at a time and advances through them. setData
 * fills items once and marks the last item selected; refreshItems, or setList with refresh, clears
 * the views and inflates the next two rows, with nextIndex pointing at the next item to inflate.
 * viewsById maps item ids to row bindings so updateItem can rebind a row, and when an enabled
 * item's row is the bottom child, slideOutFirstChild appends the next row while collapsing the top
 * one. animateOut collapses a result view and slides the parent and steps views away before
 * calling finished.
 */
package com.dalvenix.ui.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.ArrayMap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvenix.R
import unnamed.BindingUtil
import unnamed.IndexOverflow
import unnamed.ItemEntry2
import unnamed.ListUtils
import unnamed.LogHelper
import unnamed.SpeedUpItemBinding

class SpeedUpStepLayout constructor(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val tag: String = "SpeedUpStepLayout"

    /**
     * Rows inflated by addInitialItems; after that rows change one at a time through
     * slideOutFirstChild.
     */
    private val visibleCount = 2

    /**
     * Only ever increments, so each item is inflated at most once.
     */
    private var nextIndex: Int = 0

    private var items: MutableList<ItemEntry2> = mutableListOf()

    /**
     * Keyed by item id, so with duplicate ids only the latest row is reachable from updateItem.
     */
    private val viewsById = ArrayMap<Int, SpeedUpItemBinding>()

    private val inflater = LayoutInflater.from(context)

    init {
        orientation = VERTICAL
    }

    fun addInitialItems() {
        for (i in 0 until visibleCount) {
            addNextItem()
        }
    }

    fun addNextItem(): View? {
        // Returns null once every item has been inflated, which slideOutFirstChild treats as
        // nothing to slide.
        if (items.size > nextIndex) {
            val item = items[nextIndex++]
            // Inflated without attaching, then added explicitly below.
            val itemBinding = BindingUtil.inflate<SpeedUpItemBinding>(inflater, R.layout.item_speed_up, this, false)

            itemBinding.setName(item.name)
            itemBinding.setDescription(item.description)
            itemBinding.setSelected(item.selected)
            itemBinding.setEnabled(item.enabled)

            viewsById[item.id] = itemBinding

            addView(itemBinding.root)

            return itemBinding.root
        }

        return null
    }

    fun refreshItems() {
        LogHelper.logWarn(tag, "notifyDataSetChanged: ")
        removeAllViews()
        addInitialItems()
    }

    fun updateItem(index: Int, disallowEmptyState: Boolean = false) {
        LogHelper.logWarn(tag, "notifyItemChanged: $index ${items.size}")
        if (index < items.size && index >= 0) {
            val item = items[index]

            val itemBinding = viewsById[item.id]

            // An enabled last item is left unbound unless disallowEmptyState is true; e.g. with 5
            // items, updateItem(4) on an enabled item returns here by default.
            if (index == IndexOverflow.lastIndex(items) && item.enabled && !disallowEmptyState) {
                return
            }

            if (itemBinding != null) {
                itemBinding.setName(item.name)
                itemBinding.setDescription(item.description)
                itemBinding.setSelected(item.selected)
                itemBinding.setEnabled(item.enabled)

                if (childCount > 0) {
                    val lastChild = getChildAt(childCount - 1)

                    // Enabling the bottom visible row advances the list: the next row slides in
                    // and the top row collapses.
                    if (item.enabled && itemBinding.root == lastChild) {
                        slideOutFirstChild()
                    }
                }
            }
        }
    }

    fun slideOutFirstChild() {
        val newChild = addNextItem()

        // With no further item nothing animates and the top row stays.
        if (newChild != null && childCount > 0) {
            val view = getChildAt(0)

            val initHeight = view.height

            // The top row shrinks from its height to 1 px while the new row grows by the same
            // amount plus 1; e.g. with initHeight 120 and value 40 the new row is 81 px. No
            // duration is set, so the animator's default applies.
            val valueAnimator = ObjectAnimator.ofInt(initHeight, 1)

            valueAnimator.addUpdateListener { animator ->
                run {
                    val layoutParams = view.layoutParams

                    if (layoutParams != null) {
                        layoutParams.apply { height = animator.animatedValue as Int }
                        view.layoutParams = layoutParams
                    }

                    val newLayoutParams = newChild.layoutParams

                    if (newLayoutParams != null) {
                        newLayoutParams.apply { height = initHeight - (animator.animatedValue as Int) + 1 }
                        newChild.layoutParams = newLayoutParams
                    }
                }
            }

            valueAnimator.interpolator = LinearInterpolator()

            valueAnimator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    // Removing the collapsed row after one was appended keeps the number of rows
                    // the same.
                    removeView(view)
                }

                override fun onAnimationCancel(animation: Animator) = Unit

                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            valueAnimator.start()
        }
    }

    fun animateOut(
        duration: Long,
        layoutResult: View,
        layoutSteps: View,
        finished: () -> Unit
    ) {
        LogHelper.logWarn(tag, "finished: ")
        val parent = parent
        // If the parent is not a View nothing happens and finished is never called.
        if (parent is View) {
            val view = parent as View

            // Drives layoutResult's height from the parent's current height down to 1 px over
            // duration.
            val valueAnimator = ObjectAnimator.ofInt(view.height, 1)

            valueAnimator.addUpdateListener { animator ->
                run {
                    val layoutParams = layoutResult.layoutParams

                    if (layoutParams != null) {
                        layoutParams.apply { height = animator.animatedValue as Int }
                        // layoutResult must sit in a ConstraintLayout, or this cast throws.
                        layoutParams as ConstraintLayout.LayoutParams
                        layoutResult.layoutParams = layoutParams
                    }
                }
            }

            valueAnimator.duration = duration
            valueAnimator.interpolator = LinearInterpolator()

            // When the height animation ends, layoutResult is set GONE and finished runs.
            valueAnimator.addListener(AnimationEndListener(layoutResult, finished))

            valueAnimator.start()

            // The parent slides down by one parent height and the steps view slides up by one;
            // both views' visibility is changed before their animations start.
            val start = TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, 1.0f
            )
            val end = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f
            )
            view.animation = start
            view.visibility = View.INVISIBLE
            start.duration = duration
            start.start()


            layoutSteps.animation = end
            layoutSteps.visibility = View.GONE
            end.duration = duration
            end.start()

        }

    }

    fun setData(data: List<ItemEntry2>?) {
        // Only the first non-empty data is taken; later calls are ignored while items is
        // non-empty.
        if (items.isEmpty() && !data.isNullOrEmpty()) {
            items.addAll(data)
            ListUtils.last(items)?.selected = true
        }
    }

    /**
     * Takes [data] as setData does and, when [refresh] is true, redraws the rows.
     */
    fun setList(data: List<ItemEntry2>?, refresh: Boolean) {
        setData(data)
        if (refresh) {
            refreshItems()
        }
    }

    /**
     * Hides the animated view and runs finished when the animation ends.
     */
    class AnimationEndListener(private val parent: View, private val finished: () -> Unit) : Animator.AnimatorListener {

        override fun onAnimationRepeat(p0: Animator) = Unit

        override fun onAnimationEnd(p0: Animator) {
            parent.visibility = View.GONE
            finished.invoke()
        }

        override fun onAnimationCancel(p0: Animator) = Unit

        override fun onAnimationStart(p0: Animator) = Unit
    }

}
