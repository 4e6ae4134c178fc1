package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Where work goes when its own executor rejects it.
 */
object FallbackDispatcher {
    val instance: CoroutineDispatcher
        get() = Dispatchers.IO
}
