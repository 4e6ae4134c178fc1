package unnamed

/** The API client of the app behind this manager. */
fun ManagerLifecycle?.apiService(): ApiFactory.ApiClient = ApiFactory.getApiService(this)

/**
 * Checks on the client's worker whether the server can be reached through the current network:
 * the flow gets true or false once, then completes.
 */
fun ApiFactory.ApiClient.createStateFlow(): ConnectStateFlow<Boolean> {
    val flow = ConnectStateFlow<Boolean>()
    run {
        flow.emit(isInternetReachable())
        flow.complete()
    }
    return flow
}
