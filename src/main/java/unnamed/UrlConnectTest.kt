package unnamed

/**
 * 连接有效性判定
 */
data class UrlForConntectTest(val url: TestUrl, val successCode: Int = 204, val successContent: String? = null)
