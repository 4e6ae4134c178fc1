package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view models kept for one fragment.
 */
class ViewModelLoader(private val fragment: Fragment) {
    fun <T : ViewModel> get(modelClass: Class<T>): T = ViewModelProvider(fragment).get(modelClass)
}
