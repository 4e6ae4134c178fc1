/*
 * Runs a three-second countdown from the moment the ViewModel is created. It publishes the whole
 * seconds remaining and a finished flag through read-only LiveData views of private sources.
 * Either the timer's natural end or an early cancel sets finished to true. onCleared stops the
 * timer so it cannot keep posting after the ViewModel is gone.
 */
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

    init {
        timer = object : CountDownTimer(timeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: 2400 ms left gives (2400 + 999) / 1000 = 3, and 1 ms
                // left gives 1.
                remainingTimeSource.update((millisUntilFinished + 999) / 1000)
            }

            override fun onFinish() {
                finishedSource.update(true)
            }
        }.start()
    }

    /**
     * Stops the countdown and reports it finished at once (the skip button).
     */
    fun cancel() {
        timer?.cancel()
        finishedSource.update(true)
    }

    override fun onCleared() {
        timer?.cancel()
        timer = null
        super.onCleared()
    }
}
