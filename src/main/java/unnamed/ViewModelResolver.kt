package unnamed

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The view models kept for one activity.
 */
class ViewModelResolver(private val activity: ComponentActivity) {
    @Suppress("UNCHECKED_CAST")
    fun <T> get(modelClass: Class<T>): T =
        ViewModelProvider(activity).get(modelClass as Class<ViewModel>) as T
}
