/*
 * An iterator driven by a state machine: subclasses implement computeNext and call setNext or
 * done. hasNext computes lazily, and next hands out the cached value.
 */
package unnamed

abstract class ReadyStateIterator<T> : Iterator<T> {

    var value: T? = null
    var  state: TaskState=   TaskState.NotReady


    fun setNext(value: T) {
        this.value = value
        this.state = TaskState.Ready
    }


    abstract fun computeNext()

    fun done() {
        state = TaskState.Done
    }

    fun tryComputeNext(): Boolean {
        // State is preset to Failed, so a computeNext that neither sets a value nor calls done
        // leaves the iterator Failed, and later hasNext calls fail the require check.
        state = TaskState.Failed
        computeNext()
        return state == TaskState.Ready
    }

    override fun hasNext(): Boolean {
        require(state != TaskState.Failed)
        return when (state) {
            TaskState.Ready -> true
            TaskState.Done -> false
            else -> tryComputeNext()
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        state = TaskState.NotReady
        return value as T
    }

}
