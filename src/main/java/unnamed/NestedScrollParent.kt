package unnamed

import android.view.View
import androidx.core.view.NestedScrollingParent3

/**
 * A view that takes part in nested scrolling as the parent (AndroidX NestedScrollingParent3).
 * The scroll that reports what it consumed may be handled as [onNestedScrollConsumed].
 */
interface NestedScrollParent : NestedScrollingParent3 {
    /** A nested scroll step; [consumed] is to receive the distances this parent used. */
    fun onNestedScrollConsumed(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray?
    ) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        onNestedScrollConsumed(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed)
    }
}
