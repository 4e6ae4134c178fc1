package unnamed

import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit

/**
 * Builds Retrofit services whose methods return TaskStream. The services here take absolute
 * addresses (@Url), so the base URL is only Retrofit's required placeholder and is never called.
 */
object ServiceFactory {
    private const val PLACEHOLDER_BASE = "http://localhost/"

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(PLACEHOLDER_BASE)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
            )
            .addCallAdapterFactory(TaskStreamAdapterFactory)
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)

    /** Runs the call when the stream is subscribed; the reply is its single value. */
    private object TaskStreamAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            if (getRawType(returnType) != TaskStream::class.java) return null
            val inner = getParameterUpperBound(0, returnType as ParameterizedType)
            val wantsResponse = getRawType(inner) == retrofit2.Response::class.java
            val bodyType = if (wantsResponse) getParameterUpperBound(0, inner as ParameterizedType) else inner
            return object : CallAdapter<Any, TaskStream<Any>> {
                override fun responseType(): Type = bodyType

                override fun adapt(call: Call<Any>): TaskStream<Any> = TaskStream.create { subject ->
                    val response = call.clone().execute()
                    if (wantsResponse) {
                        subject.onNext(response)
                    } else if (response.isSuccessful && response.body() != null) {
                        subject.onNext(response.body()!!)
                    } else {
                        throw retrofit2.HttpException(response)
                    }
                    subject.onComplete()
                }
            }
        }
    }
}
