package unnamed

import java.net.Proxy

/**
 * HTTP 请求行构建器
 * 负责构建 HTTP/1.1 请求行
 */
object RequestLineBuilder {

    /**
     * 构建请求行
     * @param request HTTP 请求对象
     * @param proxyType 代理类型
     * @return 构建好的请求行字符串
     */
    fun buildRequestLine(request: HttpRequest, proxyType: Proxy.Type): String {
        val sb = StringBuilder()
        sb.append(request.method)
        sb.append(' ')

        // 判断是否需要使用绝对路径(用于经 HTTP 代理的非 HTTPS 请求)
        val useAbsoluteForm = shouldUseAbsoluteForm(request, proxyType)

        if (useAbsoluteForm) {
            sb.append(request.url)
        } else {
            sb.append(buildUrlPath(request.url))
        }

        sb.append(" HTTP/1.1")
        return sb.toString()
    }

    /**
     * 判断是否需要使用绝对路径形式
     * 非 HTTPS 请求经 HTTP 代理时使用
     */
    fun shouldUseAbsoluteForm(request: HttpRequest, proxyType: Proxy.Type): Boolean {
        return !request.isHttps && proxyType == Proxy.Type.HTTP
    }

    /**
     * 构建 URL 路径部分
     * 包括 path 和 query
     */
    fun buildUrlPath(url: HttpUrl): String {
        val path = url.encodedPath
        val query = url.encodedQuery

        // A null query omits the "?", but an empty query still yields "/a?".
        return if (query != null) {
            "$path?$query"
        } else {
            path
        }
    }
}
