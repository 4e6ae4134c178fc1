/*
 * Sets a view's visibility and plays an animation resource on it, optionally running a callback
 * when the animation ends.
 */
package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

fun View.setVisibleWithAnimation(visible: Boolean?, res: Int, callback: (() -> Unit)? = null) {
    // A null visible leaves visibility untouched and only plays the animation.
    when (visible) {
        true -> {
            this.visibility = View.VISIBLE
        }
        false -> {
            this.visibility = View.GONE
        }
        else -> {}
    }
    animation = AnimationUtils.loadAnimation(context, res)
    if (callback != null) {
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                callback.invoke()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
    }
    animation.start()
}
