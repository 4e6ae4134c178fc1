/*
 * Builds an ApiRequest that pairs a new PushInfoRequest with PushInfoApi's path.
 */
package unnamed

fun create(): ApiRequest<ReportInfo, PushInfoApi.PushInfoRequest> {
    return ApiRequest(PushInfoApi.PushInfoRequest(), PushInfoApi.path)
}
