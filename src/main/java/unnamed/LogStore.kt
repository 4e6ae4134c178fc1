/*
 * Persists event records as bytes in a multi-process MMKV store keyed by event id and uploads them
 * to a log endpoint chosen by the app's configured environment. uploadAll reads every stored key
 * and groups the records into envelopes of up to i events, each with a request header. Each
 * envelope is encrypted and passed to upload, which posts the bytes on a background coroutine
 * scope. Stored records are deleted only after a successful response whose body parses to a number
 * below maxRetries, so failed or rejected batches remain for a later uploadAll.
 */
package unnamed

import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class LogStore : LogSink {
    private val maxRetries = 10
    private val store = MMKV.mmkvWithID("zenmen", MMKV.MULTI_PROCESS_MODE)
    private val api: LogApi by lazy {
        retrofit.create(LogApi::class.java)
    }
    /**
     * SupervisorJob keeps one failed upload from cancelling the scope for the others.
     */
    private val uploadScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Default + SupervisorJob())
    }
    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .retryOnConnectionFailure(true)
            .callTimeout(8, TimeUnit.SECONDS)
            .build()
    }

    val baseUrl =
        when (ConfigHolder.get(AppContext.getApplication()).environment) {
            Environment.DEV, Environment.QAS -> TelemetryEndpoints.log("http://log-test.example/")
            Environment.UAT -> TelemetryEndpoints.log("http://log-uat.example/")
            Environment.PRD -> TelemetryEndpoints.log("https://log.example/")
        }
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .addConverterFactory(ProtoConverterFactory.create())
            .build()
    }

    /**
     *  批量异步发送日志
     */
    override fun upload(wd: LogMessageWrapper) {
        val coroutineExceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                Logger.logInfo("jdoe", "ZLogStore.upload[_, throwable]: exp=$throwable")
            }
        // Exceptions escaping the coroutine reach the handler and are only logged, so nothing is
        // rethrown to the caller of upload.
        uploadScope.launch(coroutineExceptionHandler) {
            val requestBody = wd.byteArray.toRequestBody("application/x-binary".toMediaType())
            api.upload(requestBody)
                .onSuccess {
                    val ret = parseIntSafe(it.string())
                    // A body of 0, or one that fails to parse, leads to deletion of the batch's
                    // keys; a value of 10 or more keeps the records.
                    if (ret < maxRetries) {
                        store.removeValuesForKeys(wd.ids.toTypedArray())
                    }
                    Logger.logInfo("jdoe", "ZLogStore.upload[]: result=$ret")
                }.onFailure {
                    Logger.logInfo("jdoe", "ZLogStore.upload[]: throw=$it")
                }
        }
    }

    /**
     *  分批上传
     */
    fun uploadAll(i: Int) {
        // With 25 stored keys and i = 10, chunked produces envelopes of 10, 10 and 5 events; i
        // must be positive or chunked throws, and a null key list skips everything.
        store.allKeys()?.toList()?.run {
            chunked(i) { split ->
                Envelope.newBuilder()
                    .apply {
                        split.forEach {
                            addBody2(EventMessage.parseFrom(store.decodeBytes(it)))
                        }
                    }
                    .setHeader2(BatchInterceptor.buildRequestInfo())
                    .build()
            }
                .forEach { env ->
                    EncryptInterceptor.encrypt(env)
                        .run { upload(LogMessageWrapper(second, first)) }
                }
        }
    }

    /**
     * Returns 0 for null as well as for text that is not a valid Int.
     */
    fun parseIntSafe(s: String?) = try {
        s?.toInt() ?: 0
    } catch (e: NumberFormatException) {
        e.printStackTrace()
        0
    }

    override fun saveRecord(oe: EventMessage) {
        store.encode(oe.id.toString(), oe.toByteArray())
    }
}
