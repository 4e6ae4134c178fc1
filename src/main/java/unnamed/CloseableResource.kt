/*
 * Coroutine dispatcher that is also Closeable; its Key is built on the dispatcher key and casts
 * with as?, so a dispatcher of another type yields null.
 */
package unnamed

import java.io.Closeable
import kotlinx.coroutines.CoroutineDispatcher as BaseContextElement

internal abstract class CloseableResource : BaseContextElement(), Closeable {

    @OptIn(ExperimentalStdlibApi::class)
    companion object Key : AbstractKey<BaseContextElement, CloseableResource>(
        BaseContextElement.Key, { element -> element as? CloseableResource }
    )
}
