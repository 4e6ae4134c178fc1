package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view models kept for one fragment.
 */
class ViewModelLoader(private val fragment: Fragment) {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(modelClass: Class<T>): T =
        ViewModelProvider(fragment).get(modelClass as Class<ViewModel>) as T
}
