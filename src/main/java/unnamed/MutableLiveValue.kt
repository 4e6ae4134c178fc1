package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * LiveData that may be updated from any thread: set on the main thread, posted otherwise.
 */
class MutableLiveValue<T> : MutableLiveData<T>() {
    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }
}
