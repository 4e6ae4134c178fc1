/*
 * Runs a typed query and reports a LoadResult through the callback; handle delegates to execute.
 */
package unnamed

interface Requester<T : Any> {
    fun execute(query: TypedQuery<T>, callback: (LoadResult<T>) -> Unit)

    fun handle(query: TypedQuery<T>, callback: (LoadResult<T>) -> Unit) = execute(query, callback)
}
