package unnamed

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/**
 * A gentle repeating grow-and-shrink animation that draws attention to a view.
 */
object ScaleAnimator {
    fun start(view: View) {
        val animation = ScaleAnimation(
            1f, 1.1f, 1f, 1.1f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 600L
            repeatCount = Animation.INFINITE
            repeatMode = Animation.REVERSE
        }
        view.startAnimation(animation)
    }
}
