/*
 * Declares the steps of one HTTP exchange over a network connection. It writes the request
 * headers, streams the body through a sink, then finishes or flushes the request. After that it
 * reads the response headers, gives the reported length and opens a source for the response body,
 * and it can cancel.
 */
package unnamed

import java.io.IOException
import okhttp3.Response as HttpResponse

interface HttpConnection {
    @Throws(IOException::class)
    fun writeRequestHeaders(request: HttpRequest)

    @Throws(IOException::class)
    fun createRequestBody(request: HttpRequest, contentLength: Long): BodySink

    @Throws(IOException::class)
    fun finishRequest()

    @Throws(IOException::class)
    fun flushRequest()

    fun cancel()

    @Throws(IOException::class)
    fun readResponseHeaders(expectContinue: Boolean): HttpResponse.Builder?

    @Throws(IOException::class)
    fun reportedContentLength(response: HttpResponse): Long

    fun getConnection(): NetworkConnection

    @Throws(IOException::class)
    fun openResponseBodySource(response: HttpResponse): BodySource
}
