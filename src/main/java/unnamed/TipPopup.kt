package unnamed

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.dalvenix.R

/**
 * A guide bubble shown over a view; a tap anywhere closes it.
 */
class TipPopup(
    context: Context,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) : PopupWindow(context) {

    init {
        val image = ImageView(context).apply {
            setImageResource(R.drawable.top_link_connect_guide)
            scaleType = ImageView.ScaleType.FIT_CENTER
            setOnClickListener { dismiss() }
        }
        contentView = image
        this.width = width
        this.height = height
        setBackgroundDrawable(ColorDrawable(0))
        isOutsideTouchable = true
        image.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }

    /** Width of the bubble content, in pixels. */
    val contentWidth: Int
        get() = if (width > 0) width else contentView.measuredWidth

    /** Height of the bubble content, in pixels. */
    val contentHeight: Int
        get() = if (height > 0) height else contentView.measuredHeight
}
