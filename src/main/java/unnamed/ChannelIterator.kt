package unnamed

/**
 * Iterator whose [hasNext] check may suspend the caller.
 */
public interface ChannelIterator<out E> {
    /**
     * Returns `true` if there are more elements, suspending the caller while waiting.
     */
    public suspend operator fun hasNext(): Boolean

    /**
     * Returns the next element in the iteration.
     */
    public operator fun next(): E
}
