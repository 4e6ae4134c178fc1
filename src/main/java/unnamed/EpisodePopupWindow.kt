/*
 * Full-width, focusable popup that shows episodes in a six-column grid through
 * MovieEpisodeAdapter, with its height fixed at construction to fit at most four rows. Init sets
 * the size and window options, then builds the recycler and a top slide that dismisses the popup.
 * setCurrent later updates the highlighted episode on the kept adapter.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager

class EpisodePopupWindow(
    private val context: Context,
    private val count: Int,
    private var current: Int,
    private val movieId: Int?,
    private val onSelected: (episode: Int?) -> Unit
) : PopupWindow(context) {

    private val binding = EpisodePopupBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * Kept so that setCurrent can reach the adapter; setupRecycler sets it during init.
     */
    private var adapter: MovieEpisodeAdapter? = null

    /**
     * A dimension resource id, not pixels; it is resolved to pixels for both the item decoration
     * and the height sum.
     */
    private val itemSpacing = R.dimen.dp_28
    private val spanCount = 6
    private val rowLimit = 4

    init {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // calculateHeight reads binding and the layout constants, which works because they are
        // declared above this init block.
        height = calculateHeight()
        isOutsideTouchable = false
        isFocusable = true
        contentView = binding.root
        setBackgroundDrawable(BitmapDrawable())
        animationStyle = R.style.movie_dialogWindowAnim

        setupRecycler()
    }

    private fun setupRecycler() {
        binding.recyclerView.apply {
            // 创建 Adapter
            val episodeAdapter = MovieEpisodeAdapter(context, count, current, movieId, onSelected)
            this@EpisodePopupWindow.adapter = episodeAdapter
            this.adapter = episodeAdapter

            // 6 列网格布局
            layoutManager = GridLayoutManager(context, spanCount)

            // 添加间距
            addItemDecoration(SpacingItemDecoration(context, itemSpacing))
        }

        // 顶部滑动关闭
        binding.slideLayout.onTopSlide = {
            dismiss()
        }
    }

    fun setCurrent(c: Int) {
        current = c
        adapter?.current = c
    }

    private fun calculateHeight(): Int {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val layoutParams = binding.recyclerView.layoutParams as? ViewGroup.MarginLayoutParams
        val width = screenWidth - (layoutParams?.marginStart ?: 0) - (layoutParams?.marginEnd ?: 0)
        val totalSpacingX = context.resources.getDimensionPixelSize(itemSpacing) * (spanCount - 1)
        // Cells are taken as squares, so this width also serves as each row's height below.
        val itemWidth = (width - totalSpacingX) / spanCount

        // 根据总集数和每行列数计算实际显示的行数
        val rows = (count - 1) / spanCount + 1

        // 限制最大行数
        val displayRows = minOf(rowLimit, rows)

        // 计算总高度
        val h = itemWidth * displayRows
        val s = context.resources.getDimensionPixelSize(itemSpacing) * (displayRows - 1)
        return h + s + (layoutParams?.topMargin ?: 0) + (layoutParams?.bottomMargin ?: 0)
    }
}
