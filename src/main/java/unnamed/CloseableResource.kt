package unnamed

import java.io.Closeable

internal abstract class CloseableResource : BaseContextElement(), Closeable {

    /**
     * Context lookups with this key return the element only when it is a CloseableResource,
     * otherwise null.
     */
    companion object Key : AbstractKey<BaseContextElement, CloseableResource>(
        BaseContextElement.Key, { element -> element as? CloseableResource }
    )
}
