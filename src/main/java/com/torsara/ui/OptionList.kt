/*
 * Four-column grid of MenuOption entries, each drawn with one of two data-bound layouts, that
 * reports taps to a listener. setData fills the private list that the inner adapter reads. The
 * small flag picks the compact or the full item layout when rows are created. The resulting
 * binding type then decides whether title and icon are set by hand or the whole option goes to the
 * card binding. When scrollParent is set, the vertical window position comes from that parent's
 * offset instead of the framework's value.
 */
package com.torsara.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BindingInflater
import unnamed.BindingListAdapter
import unnamed.BindingHolder
import unnamed.LayoutIds
import unnamed.MenuOption
import unnamed.OptionCardBinding
import unnamed.OptionItemBinding
import unnamed.UserSettings
import unnamed.loadImage

class OptionList(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    /**
     * Read only when a view holder is created, so it must be set before rows appear; rows already
     * created keep their layout.
     */
    var small: Boolean = false
    /**
     * Receives the tapped MenuOption; taps are ignored while it is null.
     */
    var itemClickListener: UserSettings?=null
    var scrollParent: ScrollConstraintLayout? = null
    private val items = mutableListOf<MenuOption>()
    private val inflater = LayoutInflater.from(context)

    init {
        layoutManager = GridLayoutManager(context, 4)
        adapter = OptionAdapter()
    }

    /**
     * With a scroll parent, only index 1 (y) is written, from its offset, and index 0 keeps
     * whatever the caller passed in; without one, the framework fills both.
     */
    override fun getLocationInWindow(outLocation: IntArray?) {
        if (scrollParent == null || outLocation == null) {
            super.getLocationInWindow(outLocation)
        } else {
            if (outLocation.size > 1) {
                outLocation[1] = scrollParent!!.offset
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<MenuOption>?) {
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        adapter?.notifyDataSetChanged()
    }

    private inner class OptionAdapter : BindingListAdapter<ViewDataBinding>(items) {
        init {
            // Ids come from getItemId, which returns the position, so an id follows the slot and
            // not the option in it.
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder<ViewDataBinding> {
            val binding: ViewDataBinding = if (small) {
                BindingInflater.inflate(inflater, LayoutIds.item_options_small, parent, false)
            } else {
                (BindingInflater.inflate(inflater, LayoutIds.item_options, parent, false))
            }
            return BindingHolder(binding)
        }

        override fun onBindViewHolder(holder: BindingHolder<ViewDataBinding>, position: Int) {
            super.onBindViewHolder(holder, position)
            val boundBinding = holder.getBinding()
            // The layout choice shows up here as the binding type: the item binding gets its title
            // and icon set directly, while the card binding gets the whole option.
            if (boundBinding is OptionItemBinding) {
                val item = items[position]
                // The click lambda keeps the position from bind time and looks the option up again
                // when tapped.
                val binding = boundBinding as OptionItemBinding?
                binding?.setClickListener { v ->
                    onOptionItemClick(this@OptionList, position,v)
                }
                binding?.title?.setText(item.getTitle())
                val value =  item.getIcon()
                // An Int icon is treated as a drawable resource id; any other value goes to
                // loadImage.
                if (value is Int){
                    binding?.icon?.setImageResource(value)
                }else{
                    binding?.icon?.let { loadImage(it, value) }
                }

            }else if(boundBinding is OptionCardBinding){
                val binding = boundBinding as OptionCardBinding?
                binding?.setOption(items[position])
                binding?.setClickListener { v ->
                    onOptionCardClick(this@OptionList, position,v)
                }
            }

        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Both click paths end in the same listener call; the view argument is not used.
         */
        private fun onOptionItemClick(recyclerView: OptionList,position: Int, v: View) {
            recyclerView.itemClickListener?.onItemClick(
                recyclerView.items[position]
            )
        }

        private fun onOptionCardClick(recyclerView: OptionList,position: Int, v: View) {
            recyclerView.itemClickListener?.onItemClick(
                recyclerView.items[position]
            )
        }
    }
}
