package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/**
 * The main-thread executor, for observing results on the UI thread.
 */
object MainScheduler {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val executor = Executor { command ->
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else handler.post(command)
    }

    fun mainThread(): Executor = executor

    private val scheduler = TaskStream.Scheduler { task -> executor.execute(task) }

    /** The same main-thread runner, as a stream scheduler. */
    fun main(): TaskStream.Scheduler = scheduler
}
