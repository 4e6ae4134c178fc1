/*
 * Base list whose subclasses must supply size and removal by index.
 */
package unnamed

import java.util.AbstractList

abstract class IndexedList<E> : AbstractList<E>() {

    abstract override fun removeAt(index: Int): E

    abstract override val size: Int

}
