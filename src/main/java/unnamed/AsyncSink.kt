/*
 * Declares two ways to send an element: without suspending, returning a result, or by suspending.
 */
package unnamed

internal interface AsyncSink<E> {
    /**
     * 不挂起的发送
     */
    fun trySend(element: E): Any?

    /**
     * 挂起的发送
     */
    suspend fun send(element: E)

}
