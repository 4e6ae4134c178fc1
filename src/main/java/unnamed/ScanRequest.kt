/*
 * Builds an API request for a normal scan by setting both the request id and the scan type to
 * normal.
 */
package unnamed

/**
 * 创建normal类型的请求
 */
fun createNormalRequest(): ApiRequest<ScanRequestData, ScanRequestDef.Builder> {
    return ApiRequest(
        ScanRequestDef.Builder().apply {
            request_id("normal")
            scan_type("normal")
        },
        ScanRequestDef.apiName()
    )
}
