/*
 * Runs a periodic timer as a coroutine launched from KernelContext.holder.c(): after an optional
 * timeout delay, each tick launches onTick in its own child coroutine, then waits one interval. A
 * positive count stops the loop after that many ticks, and zero or less keeps ticking until
 * cancel. start and cancel both check and set the job field inside SafeRunner.runSynchronized on
 * the timer itself, so a second start or cancel only logs a warning.
 */
package unnamed

import android.util.Log
import kotlin.time.Duration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 *
 * 定时器的抽象，封装协程的延迟操作达到定时
 */
class CoTimer(
        /**
         * 超时时间，超过此时间后开始执行定时操作，默认为空即立即开始执行定时操作
         */
        val timeout: Duration? = null,
        /**
         * 定时器时钟周期间隔
         */
        val interval: Duration,
        /**
         * 定时器触发时间次数，当数值小于等于0则一直触发（直至业务手动调用 cancel 退订定时）
         */
        val count: Int,
        /**
         * 是否立即开启定时器
         */
        start: Boolean = true,

        /**
         * 定时器周期时钟处理函数
         */
        val onTick: CoTimer.() -> Unit) : Cancelable {

    private var job: Job? = null

    init {
        // Infinite durations fail require with IllegalArgumentException at construction.
        timeout?.let { require(!it.isInfinite()) }
        require(!interval.isInfinite())

        // This runs after the checks, so with start true the timer is already running when the
        // constructor returns.
        if (start) {
            start()
        }
    }

    override fun cancel() {
        SafeRunner.runSynchronized(this) {
            val job = this.job
            if (job == null) {
                Log.w("CoTimer", "定时器尚未启动")
                return@runSynchronized
            }
            job.cancel()
            // Clearing job lets a later start launch a new loop.
            this.job = null
        }
    }

    fun start() {
        SafeRunner.runSynchronized(this) {
            if (job != null) {
                Log.w("CoTimer", "定时器已经启动")
                return@runSynchronized
            }
            job = KernelContext.holder.c().launch {
                // 处理超时
                timeout?.let {
                    // A zero or negative timeout skips the wait.
                    if (it.isPositive()) {
                        delay(it.inWholeMilliseconds)
                    }
                }
                // A local copy keeps the count property untouched, so a restarted timer again runs
                // the full count.
                var count = count
                val infinity = count <= 0

                while (isActive) {
                    // 在独立的子协程中执行 onTick
                    launch {
                        onTick()
                    }
                    // With count 3, ticks run at counts 3, 2 and 1; the third decrement reaches 0
                    // and breaks before a final delay.
                    if (!infinity && --count == 0) {
                        break
                    }
                    delay(interval.inWholeMilliseconds)
                }

                val self = coroutineContext[Job]
                SafeRunner.runSynchronized(this@CoTimer) {
                    // After a cancel and new start, job holds the newer coroutine, which this old
                    // loop must not clear.
                    if (job === self) {
                        job = null
                    }
                }
            }
        }
    }
}
