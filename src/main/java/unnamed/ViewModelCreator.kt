package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Creates (or returns the existing) view model of an owner.
 */
class ViewModelCreator(private val owner: ViewModelStoreOwner) {
    fun <T : ViewModel> create(modelClass: Class<T>): T = androidx.lifecycle.ViewModelProvider(owner)[modelClass]
}
