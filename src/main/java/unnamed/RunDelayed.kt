package unnamed

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs block on the flow later, on the main thread, and returns the flow at once.
 */
fun <T> runDelayed(flow: ConnectStateFlow<T>, block: ConnectStateFlow<T>.() -> Unit): ConnectStateFlow<T> {
    mainHandler.post { flow.block() }
    return flow
}
