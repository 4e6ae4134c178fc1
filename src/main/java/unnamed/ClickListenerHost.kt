package unnamed

import android.view.View

/**
 * A view whose click listener can be set on the view itself, past any tracking wrapper.
 */
interface ClickListenerHost {
    fun setOriginalOnClickListener(listener: View.OnClickListener?)
}
