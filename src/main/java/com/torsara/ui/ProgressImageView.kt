/*
 * ImageView that the finished property switches between a loading image and an ok icon. Setting it
 * to true shows the ok icon and stops any animation. Setting it to false shows the loading image
 * and attaches the progress animation.
 */
package com.torsara.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import unnamed.AnimIds
import unnamed.ContextDrawableHelper
import unnamed.DrawableIds

class ProgressImageView(context: Context, attrs: AttributeSet) : ImageView(context, attrs) {
    var finished: Boolean = false
        set(value) {
            if (value) {
                setImageDrawable(
                    ContextDrawableHelper.getDrawable(context, DrawableIds.icon_ok)
                )
                clearAnimation()
            } else {
                // Only a visible view with no animation attached gets one; a later false
                // assignment, made after the view becomes visible, starts it.
                if (animation == null && visibility == View.VISIBLE) {
                    animation =
                        AnimationUtils
                            .loadAnimation(context, AnimIds.anim_progress)
                }
                setImageDrawable(
                    ContextDrawableHelper.getDrawable(context, DrawableIds.acc_common_loading)
                )
            }
            field = value
        }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any running animation once the view leaves the window.
        clearAnimation()
    }
}
