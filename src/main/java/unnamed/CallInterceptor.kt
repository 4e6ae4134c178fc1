/*
 * Runs as the last step of an OkHttp interceptor chain and performs the actual network exchange
 * for one call. It writes the request headers, then writes the body, skips it, or streams it for
 * duplex bodies. It then reads the response headers, going past an interim 100 response, and
 * attaches a response body. Along the way it decides whether the connection may carry further
 * exchanges. It must run with a chain whose exchange is already set up, because it force-unwraps
 * that exchange.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package unnamed

import java.io.IOException
import java.net.ProtocolException
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

internal class CallInterceptor(
  private val forWebSocket: Boolean,
) : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val realChain = chain as RealInterceptorChain
    val exchange =
      realChain.exchange!!

    val request = realChain.request()
    val requestBody = request.body()
    // Taken before the headers are written, so the recorded send time covers the whole upload.
    val sentRequestMillis = System.currentTimeMillis()

    exchange.writeRequestHeaders(request)

    var invokeStartEvent = true
    var responseBuilder: Response.Builder? = null
    if (HttpMethod.permitsRequestBody(request.method()) && requestBody != null) {
      // With Expect: 100-continue the headers are flushed and read before any body is sent. If
      // that read yields a builder, the body is never written.
      if ("100-continue".equals(request.header("Expect"), ignoreCase = true)) {
        exchange.flushRequest()
        responseBuilder = exchange.readResponseHeaders(true)
        exchange.responseHeadersStart()
        // Clearing the flag keeps responseHeadersStart from firing a second time in the later
        // reads.
        invokeStartEvent = false
      }
      if (responseBuilder == null) {
        // A duplex body is written straight to the exchange after the headers are flushed. Other
        // bodies go through a buffer that is closed here.
        if (requestBody.isDuplex()) {
          exchange.flushRequest()
          requestBody.writeTo(Okio.buffer(exchange.createRequestBody(request, true)))
        } else {
          val bufferedRequestBody = Okio.buffer(exchange.createRequestBody(request, false))
          requestBody.writeTo(bufferedRequestBody)
          bufferedRequestBody.close()
        }
      } else {
        exchange.noRequestBody()
        // The declared body was never sent. On a connection that is not multiplexed, no further
        // exchanges are allowed on it.
        if (!exchange.connection.isMultiplexed) {
          exchange.noNewExchangesOnConnection()
        }
      }
    } else {
      exchange.noRequestBody()
    }

    // Skipped for duplex bodies.
    if (requestBody == null || !requestBody.isDuplex()) {
      exchange.finishRequest()
    }

    // Normal path: no early response was read, so the headers are read now, without expecting a
    // continue.
    if (responseBuilder == null) {
      responseBuilder = exchange.readResponseHeaders(false)!!
      if (invokeStartEvent) {
        exchange.responseHeadersStart()
        invokeStartEvent = false
      }
    }
    var response =
      responseBuilder
        .request(request)
        .handshake(exchange.connection.handshake())
        .sentRequestAtMillis(sentRequestMillis)
        .receivedResponseAtMillis(System.currentTimeMillis())
        .build()
    var code = response.code()
    // A 100 can still arrive here, for example when the server sends it without an Expect header.
    // The interim response is dropped and the next headers are read as the final response.
    if (code == 100) {
      responseBuilder = exchange.readResponseHeaders(false)!!
      if (invokeStartEvent) {
        exchange.responseHeadersStart()
      }
      response =
        responseBuilder
          .request(request)
          .handshake(exchange.connection.handshake())
          .sentRequestAtMillis(sentRequestMillis)
          .receivedResponseAtMillis(System.currentTimeMillis())
          .build()
      code = response.code()
    }

    exchange.responseHeadersEnd(response)

    response =
      if (forWebSocket && code == 101) {
        response.newBuilder().body(Util.EMPTY_RESPONSE).build()
      } else {
        response.newBuilder().body(exchange.openResponseBody(response)).build()
      }

    // Connection: close on either the request or the response marks the connection as not
    // reusable.
    if ("close".equals(response.request().header("Connection"), ignoreCase = true) ||
      "close".equals(response.header("Connection"), ignoreCase = true)
    ) {
      exchange.noNewExchangesOnConnection()
    }
    // 204 and 205 may not carry content. A Content-Length of 12 throws, while an unknown length
    // (-1) or 0 passes.
    if ((code == 204 || code == 205) && (response.body()?.contentLength() ?: -1L) > 0L) {
      throw ProtocolException(
        "HTTP $code had non-zero Content-Length: ${response.body()?.contentLength()}",
      )
    }
    return response
  }
}
