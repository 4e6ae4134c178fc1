/*
 * Vertical RecyclerView that shows DeviceInfo entries through data-bound rows. setData copies the
 * given entries into a private list, which the inner adapter reads for its count and its bindings,
 * and then asks for a full refresh. Each row inflates the item_device layout and receives its
 * DeviceInfo through the binding.
 */
package com.torsara.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.BindingInflater
import unnamed.BindingListAdapter
import unnamed.BindingHolder as BindingViewHolder
import unnamed.DeviceInfo
import unnamed.DeviceItemBinding
import unnamed.LayoutIds

class DeviceList(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    /**
     * Backing list shared with the adapter; only setData changes it.
     */
    private val items = mutableListOf<DeviceInfo>()
    private val inflater = LayoutInflater.from(context)

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = DeviceAdapter()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<DeviceInfo>?) {
        items.clear()
        if (data != null) {
            items.addAll(data)
        }
        adapter?.notifyDataSetChanged()
    }

    private inner class DeviceAdapter : BindingListAdapter<DeviceItemBinding>(items) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<DeviceItemBinding> {
            // The inflated binding is cast to DeviceItemBinding, so the layout must produce that
            // binding type.
            val binding = BindingInflater.inflate(inflater, com.dalvenix.R.layout.item_device, parent, false) as DeviceItemBinding
            return BindingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BindingViewHolder<DeviceItemBinding>, position: Int) {
            // The base binding runs first, then the row's device is set from the same position.
            super.onBindViewHolder(holder, position)
            holder.getBinding().setDevice(items[position])
        }

        override fun getItemCount(): Int {
            return items.size
        }


    }
}
