package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing between the cells of a grid; spacingRes is a dimension resource. With includeEdge
 * the outer edges get the same spacing.
 */
class SpacingItemDecoration(
    context: Context,
    spacingRes: Int,
    private val includeEdge: Boolean = false,
) : RecyclerView.ItemDecoration() {
    private val spacing = context.resources.getDimensionPixelSize(spacingRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val layoutManager = parent.layoutManager as? GridLayoutManager
        val spanCount = layoutManager?.spanCount ?: 1
        val spanSize = layoutManager?.spanSizeLookup?.getSpanSize(position) ?: 1
        if (spanSize >= spanCount) {
            // full-width rows (state rows) get no column spacing
            outRect.top = if (position > 0 || includeEdge) spacing else 0
            return
        }
        val column = layoutManager?.spanSizeLookup?.getSpanIndex(position, spanCount) ?: 0
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) {
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
