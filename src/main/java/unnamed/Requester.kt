package unnamed

interface Requester<T : Any> {
    /**
     * The result is delivered through the callback rather than returned.
     */
    fun execute(query: TypedQuery<T>, callback: (QueryResult<T>) -> Unit)
}
