package unnamed

/**
 * Requests that report push tokens: the top-level create() in DefaultConfigs.kt, a POST of a
 * PushInfoRequest to PushInfoApi.path.
 */
object PushTokenRequests {
    fun create(): ApiRequest<ReportInfo, PushInfoApi.PushInfoRequest> = unnamed.create()
}
