package unnamed

import android.content.res.Resources

object AdSizeUtil {
    /**
     * Pixels to density-independent pixels, as a Float for the ad slot's express view size.
     */
    fun pxToDp(px: Int): Float {
        val density = Resources.getSystem().displayMetrics.density
        return if (density > 0f) px / density else px.toFloat()
    }
}
