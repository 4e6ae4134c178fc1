package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * List adapter with a state row after the items: loading while a page loads, the empty message
 * when a finished load left no items, and an error row with retry when a load failed with no
 * items. The list starts loading: binding the loading row of an empty list calls onCleared, and so
 * does a retry, which clears the list.
 */
abstract class BaseListAdapter<T, VH : RecyclerView.ViewHolder>(
    val context: Context,
    values: List<T>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), EpisodeView {

    private enum class State { NONE, LOADING, EMPTY, ERROR }

    private class StateHolder(view: View) : RecyclerView.ViewHolder(view)

    private val data: MutableList<T> = values.toMutableList()
    private var state = State.LOADING
    private var recyclerView: RecyclerView? = null

    val items: MutableList<T>
        @JvmName("itemList") get() = data

    fun getItems(): MutableList<T> = data

    fun setItems(values: List<T>) {
        if (values !== data) {
            data.clear()
            data.addAll(values)
        }
        notifyDataSetChanged()
    }

    abstract fun onBindItemViewHolder(holder: VH, position: Int)

    abstract fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH

    /**
     * Text of the empty state.
     */
    open fun getEmptyMessage(): String = ""

    /**
     * Called when an empty list shows its loading row: first shown or cleared by a retry.
     */
    open fun onCleared() {
    }

    /**
     * Lets the state row span the whole width of a grid.
     */
    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager?) {
        if (layoutManager is GridLayoutManager) {
            val spanCount = layoutManager.spanCount
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    if (getItemViewType(position) == TYPE_STATE) spanCount else 1
            }
        }
    }

    fun bindRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    private fun visibleState(): State = when (state) {
        State.LOADING -> State.LOADING
        State.EMPTY, State.ERROR -> if (data.isEmpty()) state else State.NONE
        State.NONE -> State.NONE
    }

    override fun getItemCount(): Int = data.size + if (visibleState() == State.NONE) 0 else 1

    override fun getItemViewType(position: Int): Int = if (position >= data.size) TYPE_STATE else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_STATE) {
            return StateHolder(FrameLayout(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            })
        }
        return onCreateItemViewHolder(parent, viewType)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is StateHolder) {
            bindState(holder.itemView as ViewGroup)
        } else {
            onBindItemViewHolder(holder as VH, position)
        }
    }

    private fun bindState(container: ViewGroup) {
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        when (visibleState()) {
            State.LOADING -> {
                inflater.inflate(R.layout.item_recycle_loading, container, true)
                if (data.isEmpty()) container.post { onCleared() }
            }
            State.EMPTY -> container.addView(TextView(container.context).apply {
                text = getEmptyMessage()
                gravity = Gravity.CENTER
                setPadding(0, 96, 0, 96)
            })
            State.ERROR -> inflater.inflate(R.layout.item_recycle_empty_error, container, true)
                .findViewById<View>(R.id.retry_text)?.setOnClickListener {
                    data.clear()
                    state = State.LOADING
                    notifyDataSetChanged()
                }
            State.NONE -> {}
        }
    }

    override fun showLoading() {
        state = State.LOADING
        notifyDataSetChanged()
    }

    override fun onLoadFinished() {
        state = State.EMPTY
        notifyDataSetChanged()
    }

    override fun onLoadComplete() {
        state = State.EMPTY
        notifyDataSetChanged()
    }

    override fun onLoadError() {
        state = State.ERROR
        notifyDataSetChanged()
    }

    override fun refresh() {
        data.clear()
        notifyDataSetChanged()
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_STATE = -1
    }
}
