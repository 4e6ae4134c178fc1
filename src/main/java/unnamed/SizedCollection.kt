package unnamed

import java.util.AbstractCollection

/**
 * A collection whose [size] is supplied by [computeSize].
 */
abstract class SizedCollection<E> : AbstractCollection<E>(), Sized {

    public abstract fun computeSize(): Int

    /**
     * Recomputed on every read; subclasses supply only computeSize.
     */
    final override val size: Int get() = computeSize()
}
