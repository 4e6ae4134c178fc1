package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * 拦截器，可处理传出的请求与传入的响应。
 */
interface Interceptor {
    /**
     * 拦截 [chain] 提供的请求，通过 [Chain.proceed] 获取响应。
     * @throws IOException
     */
    @Throws(IOException::class)
    fun intercept(chain: Chain): Response?

    interface Chain {
        /**
         * Returns the request currently being executed.
         */
        fun request(): HttpRequest

        /**
         * Proceeds with [request] and returns the response.
         */
        @Throws(IOException::class)
        fun proceed(request: HttpRequest): Response?

        /**
         * Returns the call
         */
        fun call(): Call?
    }
}
