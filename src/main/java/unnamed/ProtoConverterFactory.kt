package unnamed

import com.google.protobuf.MessageLite
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Retrofit converters for the log API: protobuf-lite messages go out as their bytes, and a reply
 * declared as Result<ResponseBody> arrives as a successful Result holding the body.
 */
class ProtoConverterFactory private constructor() : Converter.Factory() {
    companion object {
        fun create(): ProtoConverterFactory = ProtoConverterFactory()

        private val PROTOBUF = "application/x-protobuf".toMediaType()
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        val raw = (type as? Class<*>) ?: return null
        if (!MessageLite::class.java.isAssignableFrom(raw)) return null
        return Converter<MessageLite, RequestBody> { it.toByteArray().toRequestBody(PROTOBUF) }
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val parameterized = type as? ParameterizedType ?: return null
        if (parameterized.rawType != Result::class.java) return null
        if (parameterized.actualTypeArguments.firstOrNull() != ResponseBody::class.java) return null
        return Converter<ResponseBody, Result<ResponseBody>> { Result.success(it) }
    }
}
