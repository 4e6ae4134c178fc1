package unnamed

import android.os.Handler
import android.os.Looper

object MainThreadSchedulers {
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    private val main = TaskStream.Scheduler { handler.post(it) }

    /** Posts to the main thread. */
    fun main(): TaskStream.Scheduler = main
}
