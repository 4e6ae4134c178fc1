package unnamed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are bindings of type T. Subclasses create the holders; binding a
 * row here runs its pending bindings so the row shows its data at once.
 */
abstract class BaseBindingAdapter<T : ViewDataBinding>(protected val items: List<*>) :
    RecyclerView.Adapter<BindingViewHolder<T>>() {

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BindingViewHolder<T>, position: Int) {
        holder.binding.executePendingBindings()
    }
}
