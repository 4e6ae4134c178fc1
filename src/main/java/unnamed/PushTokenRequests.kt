package unnamed

/**
 * Requests that report push tokens: a POST of a PushInfoRequest to PushInfoApi.path.
 */
object PushTokenRequests {
    fun create(): ApiRequest<ReportInfo, PushInfoApi.PushInfoRequest> =
        ApiRequest(PushInfoApi.PushInfoRequest(), PushInfoApi.path)
}
