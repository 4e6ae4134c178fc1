package unnamed

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class CountdownViewModel : ViewModel() {
    private var timer: CountDownTimer? = null
    private val timeoutMillis = 3000L

    private val remainingTimeSource: MutableLiveValue<Long> = MutableLiveValue<Long>()
    private val finishedSource: MutableLiveValue<Boolean> = MutableLiveValue<Boolean>()

    val remainingTime: LiveData<Long> = remainingTimeSource
    val finished: LiveData<Boolean> = finishedSource

    /**
     * Reports finished even when no timer exists, so observers always see completion after cancel.
     */
    fun cancel() {
        timer?.cancel()
        finishedSource.update(true)
    }
}
