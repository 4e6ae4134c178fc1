package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.dalvenix.link.foundation.core.NETWORK_CONNECT_TYPE
import com.dalvenix.link.foundation.native_.JsonModelResponse
import com.dalvenix.link.foundation.native_.JsonResponse
import com.dalvenix.ui.launcher.TuTuApp
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * The business API client. Requests are POSTed as JSON to the server set by the system property
 * tutu.api.base; replies are read as {"code", "message", "data"}. Without a setting the address is
 * http://localhost:8080/.
 */
object ApiFactory {
    private const val DEFAULT_BASE = "http://localhost:8080/"
    private val client = ApiClient()

    fun get(owner: Any?): ApiClient = client

    fun create(owner: Any?): ApiClient = client

    fun getApiService(owner: Any?): ApiClient = client

    /** The server address in force. */
    fun baseUrl(): String {
        val base = System.getProperty("tutu.api.base") ?: DEFAULT_BASE
        return if (base.endsWith("/")) base else "$base/"
    }

    class ApiClient internal constructor() {
        private val executor = Executors.newCachedThreadPool()
        @Volatile
        private var connectType: NETWORK_CONNECT_TYPE = NETWORK_CONNECT_TYPE.NONE
        @Volatile
        private var http: OkHttpClient? = null

        /** Sends the following requests over Wi-Fi only (WIFI) or over any network (NONE). */
        fun setConnectType(type: NETWORK_CONNECT_TYPE) {
            connectType = type
            http = null
        }

        /** Drops the connections and the network choice. */
        fun release() {
            http?.connectionPool?.evictAll()
            connectType = NETWORK_CONNECT_TYPE.NONE
            http = null
        }

        private fun http(): OkHttpClient {
            http?.let { return it }
            val builder = OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
            if (connectType == NETWORK_CONNECT_TYPE.WIFI) {
                val cm = TuTuApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val wifi = cm.allNetworks.firstOrNull {
                    cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                } ?: throw java.io.IOException("No Wi-Fi network available")
                builder.socketFactory(wifi.socketFactory)
            }
            return builder.build().also { http = it }
        }

        private fun post(path: String, body: String): JsonResponse {
            val result = JsonResponse()
            try {
                val request = Request.Builder()
                    .url(baseUrl() + path.trimStart('/'))
                    .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
                    .build()
                http().newCall(request).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    if (!response.isSuccessful) {
                        result.code = response.code
                        result.message = response.message
                        return result
                    }
                    val json = JSONObject(text)
                    result.code = json.optInt("code", -1)
                    result.message = json.optString("message", "")
                    result.data = json.opt("data")?.takeIf { it != JSONObject.NULL }?.toString() ?: ""
                }
            } catch (e: Exception) {
                result.code = -1
                result.message = e.toString()
            }
            return result
        }

        /** Sends request and waits for the reply. */
        fun execute(request: RequestSpec): JsonResponse = post(request.path, request.body())

        /** Uploads a record of the scanned Wi-Fi networks and waits for the reply. */
        fun recordScan(request: RequestSpec): JsonResponse = execute(request)

        /** The networks around the device, as the connectivity service lists them. */
        fun environmentInfos(): List<WifiConnectionInfo> =
            com.dalvenix.link.foundation.network.NetworkConnectReceiver.getConnectedNetworks()

        /** Sends request on a worker thread; the reply is the single value of the result. */
        fun send(request: RequestSpec): PendingResult<JsonResponse> {
            val result = PendingResult<JsonResponse>()
            executor.execute {
                result.emit(execute(request))
                result.done()
            }
            return result
        }

        /** Like send, as a flow. */
        fun request(request: RequestSpec): ConnectStateFlow<JsonResponse> {
            val flow = ConnectStateFlow<JsonResponse>()
            executor.execute {
                flow.emit(execute(request))
                flow.complete()
            }
            return flow
        }

        /** Posts request on a worker thread; the reply is the single value of the flow. */
        fun post(request: RequestSpec): ConnectStateFlow<JsonResponse> = request(request)

        fun request(request: NormalReq): NormalCall = NormalCall(this, request)

        internal fun executeNormal(request: NormalReq): JsonResponse = post(request.path(), request.body())

        internal fun run(task: () -> Unit) = executor.execute(task)

        /** Runs block once the client can talk to the server. */
        fun withSession(block: () -> Unit) {
            executor.execute(block)
        }

        /** True when the connectivity probes answer as they do online. */
        fun isInternetReachable(): Boolean = probePortal() == false
    }

    /** A NormalReq on its way; mapObject reads the reply's data as T. */
    class NormalCall internal constructor(private val client: ApiClient, private val request: NormalReq) {
        inline fun <reified T> mapObject(): ConnectStateFlow<JsonModelResponse<T>> = mapObject<T>(T::class.java)

        fun <T> mapObject(type: Class<*>): ConnectStateFlow<JsonModelResponse<T>> {
            val flow = ConnectStateFlow<JsonModelResponse<T>>()
            client.run {
                val raw = client.executeNormal(request)
                val model = JsonModelResponse<T>()
                model.code = ResponseCode.fromCode(raw.code)
                model.message = raw.message
                if (raw.data.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    model.data = try {
                        Gson().fromJson(raw.data, type) as T
                    } catch (e: Exception) {
                        null
                    }
                }
                flow.emit(model)
                flow.complete()
            }
            return flow
        }
    }
}
