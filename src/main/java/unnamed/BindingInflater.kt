package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dalvenix.R

/**
 * Inflates a layout together with its data binding. The hand-written bindings of this feature are
 * created directly; other layouts go through DataBindingUtil.
 */
object BindingInflater {
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> inflate(inflater: LayoutInflater, layoutId: Int, parent: ViewGroup?, attach: Boolean): T {
        val binding: ViewDataBinding = when (layoutId) {
            R.layout.dialog_password -> DialogPasswordBinding.inflate(inflater, parent, attach)
            R.layout.item_options -> OptionItemBinding.inflate(inflater, parent, attach)
            R.layout.item_options_small -> OptionCardBinding.inflate(inflater, parent, attach)
            R.layout.popup_action -> PopupActionBinding.inflate(inflater, parent, attach)
            else -> DataBindingUtil.inflate<T>(inflater, layoutId, parent, attach)
        }
        return binding as T
    }
}
