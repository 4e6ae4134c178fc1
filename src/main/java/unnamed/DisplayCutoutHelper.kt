/*
 * Reads the four safe-area insets of a DisplayCutout, one getter per edge, each returning the
 * platform pixel value unchanged.
 */
package unnamed

import android.annotation.TargetApi
import android.view.DisplayCutout

object DisplayCutoutHelper {
    /**
     * DisplayCutout exists only from API 28, so callers must check the SDK level first.
     */
    @TargetApi(28)
    fun getBottomInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetBottom
    }

    @TargetApi(28)
    fun getLeftInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetLeft
    }

    @TargetApi(28)
    fun getRightInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetRight
    }

    @TargetApi(28)
    fun getTopInset(displayCutout: DisplayCutout): Int {
        return displayCutout.safeInsetTop
    }
}
