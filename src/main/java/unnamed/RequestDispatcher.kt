/*
 * Picks a fresh requester for a query by checking the query's runtime type, and returns null for
 * any type it does not list. The find and findHandler functions are plain aliases of
 * createHandler.
 */
package unnamed

object RequestDispatcher {
    fun <T : Any> createHandler(request: TypedQuery<T>): Requester<T>? {
        // The branches are checked in order, so a query matching more than one type gets the first
        // match, and each call builds a new requester.
        return when (request) {
            is ContentQuery -> ContentRequester() as Requester<T>
            is HistoryQuery -> HistoryRequester() as Requester<T>
            is EpisodeQuery -> EpisodeRequester() as Requester<T>
            is BridgeInfoQuery -> BridgeInfoRequester() as Requester<T>
            is TypedStringList -> StringListRequester() as Requester<T>
            is EpisodeInfoQuery -> EpisodeInfoRequester() as Requester<T>
            is EpisodeListResult -> EpisodeListRequester() as Requester<T>
            is HistoryRemoveQuery -> HistoryRemoveRequest() as Requester<T>
            is BridgeWifiInfoHolder -> BridgeWifiInfoRequester() as Requester<T>
            else -> null
        }
    }

    fun <T : Any> find(request: TypedQuery<T>): Requester<T>? = createHandler(request)

    fun <T : Any> findHandler(request: TypedQuery<T>): Requester<T>? = createHandler(request)
}
