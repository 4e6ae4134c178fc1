package unnamed

import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * Fades pages in and out as they slide, so switching tabs without smooth scroll does not flash.
 */
class TabPageTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        page.alpha = if (position <= -1f || position >= 1f) 0f else 1f - Math.abs(position)
    }
}
