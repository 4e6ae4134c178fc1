package unnamed

/*
 * Names under which the code uses the Retrofit, OkHttp and Okio types it wraps.
 */

/** Retrofit call whose response or failure is handed to an [ApiCallback]. */
typealias ApiCall<T> = retrofit2.Call<T>

/** Retrofit callback of an [ApiCall]. */
typealias ApiCallback<T> = retrofit2.Callback<T>

/** Retrofit response: status code, headers and the converted body. */
typealias ApiResponse<T> = retrofit2.Response<T>

/** Outcome of a call as delivered by [ResultCallAdapter]. */
typealias ApiResult<T> = Result<T>

/** Retrofit call adapter from a call of R to an adapted type T. */
typealias ResponseAdapter<R, T> = retrofit2.CallAdapter<R, T>

/** Non-2xx response, raised as an exception. */
typealias HttpStatusException = retrofit2.HttpException

typealias HttpRequest = okhttp3.Request

typealias HttpUrl = okhttp3.HttpUrl

typealias MediaType = okhttp3.MediaType

typealias NetworkConnection = okhttp3.internal.connection.RealConnection

typealias BufferedSink = okio.BufferedSink

/** Sink that a request body is written to. */
typealias BodySink = okio.Sink

/** Source that a response body is read from. */
typealias BodySource = okio.Source

/** Coroutine dispatcher that an executor hands its commands to. */
typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher

/**
 * OkHttp helpers that were reached through the Java facade `okhttp3.internal.Util`.
 */
object Util {
    @JvmField
    val EMPTY_RESPONSE: okhttp3.ResponseBody = okhttp3.internal.EMPTY_RESPONSE

    @JvmStatic
    fun checkOffsetAndCount(arrayLength: Long, offset: Long, count: Long) =
        okhttp3.internal.checkOffsetAndCount(arrayLength, offset, count)
}
