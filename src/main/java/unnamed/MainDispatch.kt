package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Posts work to the main thread.
 */
object MainDispatch {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(block: () -> Unit) {
        handler.post(block)
    }
}
