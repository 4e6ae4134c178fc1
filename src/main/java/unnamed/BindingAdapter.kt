package unnamed

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are data bindings; [data] is the backing list.
 * Binding a row runs its pending bindings at once.
 */
abstract class BindingAdapter<B : ViewDataBinding>(private val data: List<*>) :
    RecyclerView.Adapter<BindingHolder<B>>() {

    override fun onBindViewHolder(holder: BindingHolder<B>, position: Int) {
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = data.size
}
