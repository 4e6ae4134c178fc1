package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Edit mode of the favourites page.
 */
class HistoryViewModel : ViewModel() {
    private val editMode = MutableLiveData(false)

    fun getEditMode(): LiveData<Boolean> = editMode

    fun toggleEditMode() {
        editMode.value = editMode.value != true
    }

    fun exitEditMode() {
        if (editMode.value == true) {
            editMode.value = false
        }
    }
}
